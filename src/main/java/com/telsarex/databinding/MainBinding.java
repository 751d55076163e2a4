/*
 * Holds typed references to every id-bearing view of the activity_main layout: the header buttons,
 * three WheelViews with their text views, the balance and wallet views, the spin button and the ad
 * view. The constructor has mapBindings fill a 23-slot array, with the root in slot 0 and the ids
 * in slots 1 to 22 as the static table assigns them, then casts each slot into its field. The
 * layout defines no variables or expressions, so the dirty flags only record that a pass is
 * pending, and executeBindings just clears them. Every inflate and bind overload funnels into the
 * constructor through the tag-checked bind.
 */
package com.telsarex.databinding;

import android.view.View;

import com.telsarex.R;

public class MainBinding extends android.databinding.ViewDataBinding  {

    /**
     * Nothing is included from other layouts, so only this tree is scanned.
     */
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps each view id to its slot; the constructor must read each field from the same slot the
     * table gives its id.
     */
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.ll_header, 1);
        sViewsWithIds.put(R.id.rate_btn, 2);
        sViewsWithIds.put(R.id.invite_btn, 3);
        sViewsWithIds.put(R.id.contact_us_btn, 4);
        sViewsWithIds.put(R.id.img_jackpot, 5);
        sViewsWithIds.put(R.id.slot_wallet_layout, 6);
        sViewsWithIds.put(R.id.slot_layout, 7);
        sViewsWithIds.put(R.id.wheel_1, 8);
        sViewsWithIds.put(R.id.wheel_2, 9);
        sViewsWithIds.put(R.id.wheel_3, 10);
        // Slot order follows this table, not the field names: tvWheel3 sits at 11, ahead of
        // tvWheel1 at 12 and tvWheel2 at 13, and the constructor reads them back from those same
        // slots.
        sViewsWithIds.put(R.id.tv_wheel_3, 11);
        sViewsWithIds.put(R.id.tv_wheel_1, 12);
        sViewsWithIds.put(R.id.tv_wheel_2, 13);
        sViewsWithIds.put(R.id.ll_wallet, 14);
        sViewsWithIds.put(R.id.coin_1, 15);
        sViewsWithIds.put(R.id.tv_pending_balance, 16);
        sViewsWithIds.put(R.id.coin_2, 17);
        sViewsWithIds.put(R.id.tv_main_balance, 18);
        sViewsWithIds.put(R.id.location, 19);
        sViewsWithIds.put(R.id.tv_wallet, 20);
        sViewsWithIds.put(R.id.spin_now, 21);
        sViewsWithIds.put(R.id.adView, 22);
    }
    /**
     * All bits set at start, so hasPendingBindings reports true until the first executeBindings.
     */
    private long mDirtyFlags = -1L;
    // views
    public final com.google.android.gms.ads.AdView adView;
    public final android.widget.ImageView coin1;
    public final android.widget.ImageView coin2;
    public final android.widget.ImageView contactUsBtn;
    public final android.widget.ImageView imgJackpot;
    public final android.widget.ImageView inviteBtn;
    public final android.widget.RelativeLayout llHeader;
    public final android.widget.LinearLayout llWallet;
    public final android.widget.LinearLayout location;
    /**
     * Root of the layout, private because callers reach it through getRoot().
     */
    private final android.widget.RelativeLayout mboundView0;
    public final android.widget.ImageView rateBtn;
    public final android.widget.LinearLayout slotLayout;
    public final android.widget.RelativeLayout slotWalletLayout;
    public final android.widget.ImageView spinNow;
    public final com.telsarex.customview.CTextView tvMainBalance;
    public final com.telsarex.customview.CTextView tvPendingBalance;
    public final com.telsarex.customview.CTextView tvWallet;
    public final com.telsarex.customview.CTextView tvWheel1;
    public final com.telsarex.customview.CTextView tvWheel2;
    public final com.telsarex.customview.CTextView tvWheel3;
    public final com.telsarex.wheel.WheelView wheel1;
    public final com.telsarex.wheel.WheelView wheel2;
    public final com.telsarex.wheel.WheelView wheel3;

    public MainBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // 23 slots: the root at 0 plus the 22 ids in the table, with the highest slot at 22.
        final Object[] bindings = mapBindings(bindingComponent, root, 23, sIncludes, sViewsWithIds);
        this.adView = (com.google.android.gms.ads.AdView) bindings[22];
        this.coin1 = (android.widget.ImageView) bindings[15];
        this.coin2 = (android.widget.ImageView) bindings[17];
        this.contactUsBtn = (android.widget.ImageView) bindings[4];
        this.imgJackpot = (android.widget.ImageView) bindings[5];
        this.inviteBtn = (android.widget.ImageView) bindings[3];
        this.llHeader = (android.widget.RelativeLayout) bindings[1];
        this.llWallet = (android.widget.LinearLayout) bindings[14];
        this.location = (android.widget.LinearLayout) bindings[19];
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        // Drops the layout tag that bind verified, before setRootTag links the root to this
        // binding.
        this.mboundView0.setTag(null);
        this.rateBtn = (android.widget.ImageView) bindings[2];
        this.slotLayout = (android.widget.LinearLayout) bindings[7];
        this.slotWalletLayout = (android.widget.RelativeLayout) bindings[6];
        this.spinNow = (android.widget.ImageView) bindings[21];
        this.tvMainBalance = (com.telsarex.customview.CTextView) bindings[18];
        this.tvPendingBalance = (com.telsarex.customview.CTextView) bindings[16];
        this.tvWallet = (com.telsarex.customview.CTextView) bindings[20];
        this.tvWheel1 = (com.telsarex.customview.CTextView) bindings[12];
        this.tvWheel2 = (com.telsarex.customview.CTextView) bindings[13];
        // Reads slot 11, which the table gives to tv_wheel_3.
        this.tvWheel3 = (com.telsarex.customview.CTextView) bindings[11];
        this.wheel1 = (com.telsarex.wheel.WheelView) bindings[8];
        this.wheel2 = (com.telsarex.wheel.WheelView) bindings[9];
        this.wheel3 = (com.telsarex.wheel.WheelView) bindings[10];
        setRootTag(root);
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized(this) {
            // One bit stands for the whole layout, since there are no per-variable changes to
            // track.
            mDirtyFlags = 0x1L;
        }
        // Schedules executeBindings instead of running it now.
        requestRebind();
    }

    public boolean hasPendingBindings() {
        synchronized(this) {
            // True from construction until executeBindings runs, and again after each
            // invalidateAll.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * No layout variables exist, so every id is rejected.
     */
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }

    /**
     * Nothing observable is bound, so field changes never cause a rebind.
     */
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
    
    @Override
    protected void executeBindings() {
        // Swaps the flags to zero under the lock so a concurrent invalidateAll is not lost;
        // nothing else is applied because the layout has no expressions.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }

    public static MainBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot) {
        // Uses the default component, so these views get no custom binding adapters.
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static MainBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot, android.databinding.DataBindingComponent bindingComponent) {
        // Goes through DataBindingUtil, which picks the binding for the layout, rather than
        // calling bind directly.
        return android.databinding.DataBindingUtil.<MainBinding>inflate(inflater, com.telsarex.R.layout.activity_main, root, attachToRoot, bindingComponent);
    }
    public static MainBinding inflate(android.view.LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static MainBinding inflate(android.view.LayoutInflater inflater, android.databinding.DataBindingComponent bindingComponent) {
        // A null parent here means the root's XML layout params are dropped.
        return bind(inflater.inflate(com.telsarex.R.layout.activity_main, null, false), bindingComponent);
    }
    public static MainBinding bind(android.view.View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static MainBinding bind(android.view.View view, android.databinding.DataBindingComponent bindingComponent) {
        // Only a view inflated from activity_main carries this tag; any other view throws before
        // its children are cast.
        if (!"layout/activity_main_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new MainBinding(bindingComponent, view);
    }
}
