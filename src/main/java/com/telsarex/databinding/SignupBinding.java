/*
 * Gives the signup screen its username, email, number, password and referral fields, its signup
 * button and its login image as typed fields. The static table maps each view id to a slot, and
 * mapBindings fills an array of eight slots from the root. The constructor casts each slot to its
 * field, then marks the binding dirty and requests a rebind. There are no layout variables or
 * observed fields, so executeBindings only resets the flags.
 */
package com.telsarex.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.telsarex.R;
import com.telsarex.customview.CEditText;

/**
 * Holds the views of activity_signup. It declares no layout variables, so a rebind writes nothing.
 */
public class SignupBinding extends ViewDataBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes;

    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // The slot numbers must match the indexes the constructor casts; slot 0 stays for the root
        // RelativeLayout.
        sViewsWithIds.put(R.id.img_login, 1);
        sViewsWithIds.put(R.id.edt_username, 2);
        sViewsWithIds.put(R.id.edt_email, 3);
        sViewsWithIds.put(R.id.edt_number, 4);
        sViewsWithIds.put(R.id.edt_password, 5);
        sViewsWithIds.put(R.id.edt_referral, 6);
        sViewsWithIds.put(R.id.btn_signup, 7);
    }

    public final ImageView btnSignup;
    public final CEditText edtEmail;
    public final CEditText edtNumber;
    public final CEditText edtPassword;
    public final CEditText edtReferral;
    public final CEditText edtUsername;
    public final ImageView imgLogin;
    private final RelativeLayout mboundView0;
    /**
     * -1 keeps every bit dirty until the constructor's invalidateAll sets it to 1.
     */
    private long mDirtyFlags = -1L;

    public SignupBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // Slot 0 is the root and 1 to 7 are the ids registered in sViewsWithIds.
        Object[] bindings = mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds);
        this.btnSignup = (ImageView) bindings[7];
        this.edtEmail = (CEditText) bindings[3];
        this.edtNumber = (CEditText) bindings[4];
        this.edtPassword = (CEditText) bindings[5];
        this.edtReferral = (CEditText) bindings[6];
        this.edtUsername = (CEditText) bindings[2];
        this.imgLogin = (ImageView) bindings[1];
        this.mboundView0 = (RelativeLayout) bindings[0];
        // Drops the layout tag bind checked before setRootTag attaches this binding to the root.
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // One dirty bit is enough because nothing else is bound; hasPendingBindings reads it.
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
        // With no variables declared, any id returns false.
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

    public static SignupBinding bind(View view, DataBindingComponent bindingComponent) {
        // A view inflated from another layout carries another tag, so bind throws rather than
        // casting the wrong views.
        if ("layout/activity_signup_0".equals(view.getTag())) {
            return new SignupBinding(bindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }
}
