/*
 * Holds typed references to the views of the activity_wallet layout: a header, a back image, a
 * balance area and its text view, three image buttons, and an AdView. The static table assigns
 * each of eight ids a slot in the array that mapBindings fills, and the constructor casts each
 * slot into its field, with slot 0 being the root. Nothing is bound from data, including the
 * balance text: setVariable rejects every id, and executeBindings only clears the dirty flags.
 * Instances come from the inflate overloads or from bind, which checks the root's layout tag.
 */
package com.telsarex.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.google.android.gms.ads.AdView;
import com.telsarex.R;
import com.telsarex.customview.CTextView;

public class WalletBinding extends ViewDataBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes;

    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Slots 1 to 8 are filled by id lookup, and slot 0 is kept for the root.
        sViewsWithIds.put(R.id.ll_header, 1);
        sViewsWithIds.put(R.id.img_back, 2);
        sViewsWithIds.put(R.id.ll_balance, 3);
        sViewsWithIds.put(R.id.tv_balance, 4);
        sViewsWithIds.put(R.id.btn_redeem, 5);
        sViewsWithIds.put(R.id.btn_transaction_history, 6);
        sViewsWithIds.put(R.id.btn_redeem_history, 7);
        sViewsWithIds.put(R.id.adView, 8);
    }

    public final AdView adView;
    public final ImageView btnRedeem;
    public final ImageView btnRedeemHistory;
    public final ImageView btnTransactionHistory;
    public final ImageView imgBack;
    public final RelativeLayout llBalance;
    public final RelativeLayout llHeader;
    private final RelativeLayout mboundView0;
    /**
     * A value of -1 sets every bit, so a rebind is reported pending until the first
     * executeBindings.
     */
    private long mDirtyFlags = -1L;
    public final CTextView tvBalance;

    public WalletBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // There are 9 slots: the root plus the eight ids in sViewsWithIds.
        Object[] bindings = mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds);
        this.adView = (AdView) bindings[8];
        this.btnRedeem = (ImageView) bindings[5];
        this.btnRedeemHistory = (ImageView) bindings[7];
        this.btnTransactionHistory = (ImageView) bindings[6];
        this.imgBack = (ImageView) bindings[2];
        this.llBalance = (RelativeLayout) bindings[3];
        this.llHeader = (RelativeLayout) bindings[1];
        this.mboundView0 = (RelativeLayout) bindings[0];
        // The root's tag is the layout tag that bind looks for. Clearing it means a later bind on
        // this view throws.
        this.mboundView0.setTag(null);
        this.tvBalance = (CTextView) bindings[4];
        setRootTag(root);
        // invalidateAll runs last, once every field is assigned, and schedules the first binding
        // pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // This assigns rather than ORs, leaving bit 1 as the only pending work. The lock is
            // shared with executeBindings and hasPendingBindings.
            this.mDirtyFlags = 1;
        }
        requestRebind();
    }

    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.mDirtyFlags != 0;
        }
    }

    public boolean setVariable(int variableId, Object variable) {
        // The layout has no variables, so every id is refused and the object is not kept.
        return false;
    }

    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    protected void executeBindings() {
        synchronized (this) {
            long dirtyFlags = this.mDirtyFlags;
            // Clearing the flags is the whole pass, so hasPendingBindings becomes false and no
            // view changes.
            this.mDirtyFlags = 0;
        }
    }

    public static WalletBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static WalletBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        // DataBindingUtil inflates activity_wallet under the parent and attaches it only when
        // attachToRoot is true.
        return DataBindingUtil.inflate(inflater, R.layout.activity_wallet, root, attachToRoot, bindingComponent);
    }

    public static WalletBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    public static WalletBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        // The layout is inflated with no parent and then checked by bind, like the other
        // overloads.
        return bind(inflater.inflate(R.layout.activity_wallet, null, false), bindingComponent);
    }

    public static WalletBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static WalletBinding bind(View view, DataBindingComponent bindingComponent) {
        // Only an activity_wallet root with its tag still in place matches. Any other view goes to
        // the exception.
        if ("layout/activity_wallet_0".equals(view.getTag())) {
            return new WalletBinding(bindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }
}
