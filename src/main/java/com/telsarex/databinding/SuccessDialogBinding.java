/*
 * Gives the redeem success dialog its message text and its ok and rate-us buttons as typed fields.
 * mapBindings fills four slots from the dialog's root LinearLayout using the static id table. The
 * constructor casts them, then marks the binding dirty and requests a rebind. With no variables, a
 * rebind only clears the flags.
 */
package com.telsarex.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.telsarex.R;
import com.telsarex.customview.CTextView;

/**
 * Holds the views of payment_dialog, the redeem success dialog. It declares no layout variables,
 * so a rebind writes nothing.
 */
public class SuccessDialogBinding extends ViewDataBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes;

    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Slots 1 to 3 must match the constructor's casts.
        sViewsWithIds.put(R.id.txt_msg, 1);
        sViewsWithIds.put(R.id.btn_ok, 2);
        sViewsWithIds.put(R.id.btn_rate_us, 3);
    }

    public final ImageView btnOk;
    public final ImageView btnRateUs;
    private final LinearLayout mboundView0;
    public final CTextView txtMsg;
    private long mDirtyFlags = -1L;

    public SuccessDialogBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // Slot 0 is the root and 1 to 3 are the ids registered in sViewsWithIds.
        Object[] bindings = mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds);
        this.btnOk = (ImageView) bindings[2];
        this.btnRateUs = (ImageView) bindings[3];
        this.mboundView0 = (LinearLayout) bindings[0];
        // Clears the root's layout tag; this is safe to do before txtMsg is cast, because the
        // casts only read the array.
        this.mboundView0.setTag(null);
        this.txtMsg = (CTextView) bindings[1];
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Marks the one dirty bit that hasPendingBindings reports.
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
        // There are no layout variables, so any id is refused.
        return false;
    }

    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    protected void executeBindings() {
        synchronized (this) {
            long dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
    }

    public static SuccessDialogBinding bind(View view, DataBindingComponent bindingComponent) {
        // The accepted tag names payment_dialog, the layout this binding holds; any other tag
        // throws.
        if ("layout/payment_dialog_0".equals(view.getTag())) {
            return new SuccessDialogBinding(bindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }
}
