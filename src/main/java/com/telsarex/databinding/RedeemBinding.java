/*
 * Holds direct references to the views of the activity_redeem layout so callers can reach them
 * without looking them up by id. The static table gives each of seven view ids a slot in the array
 * that mapBindings fills, and the constructor casts each slot into a typed field, with slot 0
 * being the root layout. No data is bound: setVariable rejects every id, and executeBindings only
 * clears the dirty flags. Instances come from the inflate overloads or from bind, which first
 * checks the layout tag on the root view.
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
import android.widget.Spinner;

import com.telsarex.R;
import com.telsarex.customview.CEditText;

public class RedeemBinding extends ViewDataBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes;

    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        // Each value is a slot in the mapped array. Slots 1 to 7 are filled by id lookup, and slot
        // 0 is kept for the root.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.ll_header, 1);
        sViewsWithIds.put(R.id.img_back, 2);
        sViewsWithIds.put(R.id.ll_balance, 3);
        sViewsWithIds.put(R.id.method_spinner, 4);
        sViewsWithIds.put(R.id.amount, 5);
        sViewsWithIds.put(R.id.detail, 6);
        sViewsWithIds.put(R.id.btn_redeem, 7);
    }

    public final CEditText amount;
    public final ImageView btnRedeem;
    public final CEditText detail;
    public final ImageView imgBack;
    public final RelativeLayout llBalance;
    public final RelativeLayout llHeader;
    private final RelativeLayout mboundView0;
    public final Spinner methodSpinner;
    /**
     * Starting at -1 sets every bit, so hasPendingBindings reports true until the first
     * executeBindings runs.
     */
    private long mDirtyFlags = -1L;

    public RedeemBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // There are 8 slots: the root plus the seven ids in sViewsWithIds.
        Object[] bindings = mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds);
        this.amount = (CEditText) bindings[5];
        this.btnRedeem = (ImageView) bindings[7];
        this.detail = (CEditText) bindings[6];
        this.imgBack = (ImageView) bindings[2];
        this.llBalance = (RelativeLayout) bindings[3];
        this.llHeader = (RelativeLayout) bindings[1];
        this.mboundView0 = (RelativeLayout) bindings[0];
        // The root's tag is the layout tag that bind checks, so clearing it here means a second
        // bind on this same view throws.
        this.mboundView0.setTag(null);
        this.methodSpinner = (Spinner) bindings[4];
        setRootTag(root);
        // The binding is marked dirty and a rebind is scheduled only after every field has been
        // assigned.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // This assigns rather than ORs, leaving the single bit 1 as the only pending work. The
            // lock is shared with executeBindings and hasPendingBindings.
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
        // The layout declares no variables, so every id is refused and the object is ignored.
        return false;
    }

    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    protected void executeBindings() {
        synchronized (this) {
            long dirtyFlags = this.mDirtyFlags;
            // Clearing the flags is the whole binding pass. hasPendingBindings becomes false and
            // nothing on screen changes.
            this.mDirtyFlags = 0;
        }
    }

    public static RedeemBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static RedeemBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        // DataBindingUtil inflates activity_redeem under the given parent and attaches it only
        // when attachToRoot is true.
        return DataBindingUtil.inflate(inflater, R.layout.activity_redeem, root, attachToRoot, bindingComponent);
    }

    public static RedeemBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    public static RedeemBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        // The layout is inflated without a parent and then passed through bind, so the tag check
        // still applies.
        return bind(inflater.inflate(R.layout.activity_redeem, null, false), bindingComponent);
    }

    public static RedeemBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static RedeemBinding bind(View view, DataBindingComponent bindingComponent) {
        // Only the root of activity_redeem carries this tag. Any other view, or one whose tag was
        // already cleared by an earlier bind, fails here.
        if ("layout/activity_redeem_0".equals(view.getTag())) {
            return new RedeemBinding(bindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }
}
