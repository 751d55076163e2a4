/*
 * Holds typed references to the views of the activity_transaction_history layout: a header, a back
 * image, a RecyclerView, an empty-data message and an AdView. The static table gives each view id
 * a slot in the array that mapBindings fills, and the constructor casts each slot into its field,
 * with slot 0 being the root. No text or data is pushed into these views by this class:
 * setVariable rejects every id, and executeBindings only clears the dirty flags. Instances come
 * from the inflate overloads or from bind, which checks the layout tag first.
 */
package com.telsarex.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.v7.widget.RecyclerView;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.google.android.gms.ads.AdView;
import com.telsarex.R;
import com.telsarex.customview.CTextView;

public class TransactionBinding extends ViewDataBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes;

    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // The values are slots in the mapped array, and slot 0 is kept for the root.
        sViewsWithIds.put(R.id.ll_header, 1);
        sViewsWithIds.put(R.id.img_back, 2);
        sViewsWithIds.put(R.id.rec_transaction, 3);
        sViewsWithIds.put(R.id.empty_data_msg, 4);
        sViewsWithIds.put(R.id.adView, 5);
    }

    public final AdView adView;
    public final CTextView emptyDataMsg;
    public final ImageView imgBack;
    public final RelativeLayout llHeader;
    private final RelativeLayout mboundView0;
    public final RecyclerView recTransaction;
    /**
     * Starting at -1 means a pending rebind is reported until executeBindings first runs.
     */
    private long mDirtyFlags = -1L;

    public TransactionBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // There are 6 slots: the root plus the five listed ids.
        Object[] bindings = mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds);
        this.adView = (AdView) bindings[5];
        this.emptyDataMsg = (CTextView) bindings[4];
        this.imgBack = (ImageView) bindings[2];
        this.llHeader = (RelativeLayout) bindings[1];
        this.mboundView0 = (RelativeLayout) bindings[0];
        // This clears the layout tag that bind checks, so binding this root a second time throws.
        this.mboundView0.setTag(null);
        this.recTransaction = (RecyclerView) bindings[3];
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // The single bit 1 marks the whole layout dirty. It is set under the same lock that
            // executeBindings uses to clear it.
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
        // No variables are declared for this layout, so every id returns false.
        return false;
    }

    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    protected void executeBindings() {
        synchronized (this) {
            long dirtyFlags = this.mDirtyFlags;
            // Resetting the flags is all this pass does, so hasPendingBindings turns false.
            this.mDirtyFlags = 0;
        }
    }

    public static TransactionBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static TransactionBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        // DataBindingUtil inflates activity_transaction_history under the parent and attaches it
        // only when attachToRoot is true.
        return DataBindingUtil.inflate(inflater, R.layout.activity_transaction_history, root, attachToRoot, bindingComponent);
    }

    public static TransactionBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    public static TransactionBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        // The layout is inflated detached and then sent through bind, so the tag check applies
        // here too.
        return bind(inflater.inflate(R.layout.activity_transaction_history, null, false), bindingComponent);
    }

    public static TransactionBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static TransactionBinding bind(View view, DataBindingComponent bindingComponent) {
        // Only the root of activity_transaction_history matches. Other views, or a root whose tag
        // has been cleared, reach the exception.
        if ("layout/activity_transaction_history_0".equals(view.getTag())) {
            return new TransactionBinding(bindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }
}
