/*
 * Holds typed references to the views of the activity_invite layout, looked up once when the
 * binding is constructed. The static table maps view ids to slots in the array that mapBindings
 * fills; slot 0 is the root, and slots 1 to 9 follow the table. The layout has no variables or
 * expressions, so the dirty-flag methods only record and clear a pending rebind. Every static
 * inflate and bind overload ends in the constructor, and bind rejects a view whose tag does not
 * name this layout.
 */
package com.telsarex.databinding;

import android.view.View;

import com.telsarex.R;

public class InviteBinding extends android.databinding.ViewDataBinding  {

    /**
     * No included layouts, so mapBindings walks only this view tree.
     */
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Each value is the slot in the bindings array where the view with that id is stored; the size
     * 10 passed to mapBindings covers slots 0 to 9.
     */
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.ll_header, 1);
        sViewsWithIds.put(R.id.iv_back, 2);
        sViewsWithIds.put(R.id.iv_invite_title, 3);
        sViewsWithIds.put(R.id.iv_invite_banner, 4);
        sViewsWithIds.put(R.id.ref_code, 5);
        sViewsWithIds.put(R.id.tv_invite, 6);
        sViewsWithIds.put(R.id.iv_copy, 7);
        sViewsWithIds.put(R.id.invite_friends, 8);
        sViewsWithIds.put(R.id.adView, 9);
    }
    /**
     * Starts with every bit set, so a new binding counts as pending until executeBindings runs.
     */
    private long mDirtyFlags = -1L;
    // views
    public final com.google.android.gms.ads.AdView adView;
    public final android.widget.ImageView inviteFriends;
    public final android.widget.ImageView ivBack;
    public final android.widget.ImageView ivCopy;
    public final android.widget.ImageView ivInviteBanner;
    public final android.widget.ImageView ivInviteTitle;
    public final android.widget.RelativeLayout llHeader;
    /**
     * The root view, kept private because it is reached through getRoot().
     */
    private final android.widget.RelativeLayout mboundView0;
    public final android.widget.LinearLayout refCode;
    public final com.telsarex.customview.CTextView tvInvite;

    public InviteBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        final Object[] bindings = mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds);
        this.adView = (com.google.android.gms.ads.AdView) bindings[9];
        this.inviteFriends = (android.widget.ImageView) bindings[8];
        this.ivBack = (android.widget.ImageView) bindings[2];
        this.ivCopy = (android.widget.ImageView) bindings[7];
        this.ivInviteBanner = (android.widget.ImageView) bindings[4];
        this.ivInviteTitle = (android.widget.ImageView) bindings[3];
        this.llHeader = (android.widget.RelativeLayout) bindings[1];
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        // Clears the layout tag that bind checked; setRootTag below then records this binding on
        // the root.
        this.mboundView0.setTag(null);
        this.refCode = (android.widget.LinearLayout) bindings[5];
        this.tvInvite = (com.telsarex.customview.CTextView) bindings[6];
        setRootTag(root);
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized(this) {
            // A single bit is enough, since the only thing to track is the need for a pass.
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Returns false for every id because the layout declares no variables.
     */
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }

    /**
     * No observable fields are bound, so no change ever triggers a rebind.
     */
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
    
    @Override
    protected void executeBindings() {
        // Reads and clears the flags under the lock; with no expressions to apply, that is the
        // whole rebind.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }

    public static InviteBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static InviteBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot, android.databinding.DataBindingComponent bindingComponent) {
        return android.databinding.DataBindingUtil.<InviteBinding>inflate(inflater, com.telsarex.R.layout.activity_invite, root, attachToRoot, bindingComponent);
    }
    public static InviteBinding inflate(android.view.LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static InviteBinding inflate(android.view.LayoutInflater inflater, android.databinding.DataBindingComponent bindingComponent) {
        // Inflating with a null parent means the root's XML layout params are not applied.
        return bind(inflater.inflate(com.telsarex.R.layout.activity_invite, null, false), bindingComponent);
    }
    public static InviteBinding bind(android.view.View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static InviteBinding bind(android.view.View view, android.databinding.DataBindingComponent bindingComponent) {
        // A mismatch throws here rather than letting mapBindings cast views from another layout
        // into these fields.
        if (!"layout/activity_invite_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new InviteBinding(bindingComponent, view);
    }
}
