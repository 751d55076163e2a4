/*
 * Binds the views of the activity_withdraw_history layout to typed final fields, so callers use
 * those fields instead of looking views up by id. The static inflate and bind methods lead to the
 * constructor, which reads every view out of one array filled by mapBindings and then schedules a
 * rebind. The layout has no binding variables or observed fields, so the dirty-flag methods only
 * track whether a rebind is still pending. Nothing else changes on a rebind.
 */
package com.telsarex.databinding;

import android.databinding.DataBindingUtil;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

import com.telsarex.R;

public class WithdrawBinding extends android.databinding.ViewDataBinding {

    @Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();

    static {
        // Each number is the slot in the array from mapBindings where that view is placed, and it
        // must match the index cast in the constructor. Slot 0 is the root view and is not listed
        // here.
        sViewsWithIds.put(R.id.ll_header, 1);
        sViewsWithIds.put(R.id.img_back, 2);
        sViewsWithIds.put(R.id.rec_withdraw, 3);
        sViewsWithIds.put(R.id.empty_data_msg, 4);
        sViewsWithIds.put(R.id.adView, 5);
    }

    // views
    @NonNull
    public final com.google.android.gms.ads.AdView adView;
    @NonNull
    public final com.telsarex.customview.CTextView emptyDataMsg;
    @NonNull
    public final android.widget.ImageView imgBack;
    @NonNull
    public final android.widget.RelativeLayout llHeader;
    @NonNull
    private final android.widget.RelativeLayout mboundView0;
    @NonNull
    public final android.support.v7.widget.RecyclerView recWithdraw;

    // status bits
    private long mDirtyFlags = 0xffffffffffffffffL;

    public WithdrawBinding(@NonNull android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // The size 6 covers the root at index 0 plus the five id-mapped views at 1 to 5.
        final Object[] bindings = mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds);
        this.adView = (com.google.android.gms.ads.AdView) bindings[5];
        this.emptyDataMsg = (com.telsarex.customview.CTextView) bindings[4];
        this.imgBack = (android.widget.ImageView) bindings[2];
        this.llHeader = (android.widget.RelativeLayout) bindings[1];
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        // Clears the layout tag that bind checks. A second bind on the same view therefore sees a
        // null tag and throws.
        this.mboundView0.setTag(null);
        this.recWithdraw = (android.support.v7.widget.RecyclerView) bindings[3];
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Only flag 0 (0x1) exists, as listed in the flag mapping at the end, so this single
            // bit marks everything as dirty.
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Any nonzero bit means executeBindings has not yet run since the last invalidation.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = false;
        // The layout declares no variables, so this returns false for every id and ignores the
        // value.
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so a change is never reported.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Reads and clears the flags under the lock, so hasPendingBindings returns false
            // afterwards. With no bound expressions, nothing else is applied.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }

    @NonNull
    public static WithdrawBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        // Uses the default binding component, then follows the same path as the four-argument
        // overload.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static WithdrawBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @NonNull android.databinding.DataBindingComponent bindingComponent) {
        return android.databinding.DataBindingUtil.<WithdrawBinding>inflate(inflater, R.layout.activity_withdraw_history, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static WithdrawBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static WithdrawBinding inflate(@NonNull android.view.LayoutInflater inflater, @NonNull android.databinding.DataBindingComponent bindingComponent) {
        // Inflates without a parent and without attaching, then goes through bind, which checks
        // the tag.
        return bind(inflater.inflate(R.layout.activity_withdraw_history, null, false), bindingComponent);
    }
    @NonNull
    public static WithdrawBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static WithdrawBinding bind(@NonNull View view, @NonNull android.databinding.DataBindingComponent bindingComponent) {
        // Rejects any view whose tag is not this layout's tag, including a null tag, so only views
        // inflated from activity_withdraw_history are accepted.
        if (!"layout/activity_withdraw_history_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new WithdrawBinding(bindingComponent, view);
    }
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
