/*
 * Binds one row of the adapter_earning layout to a TransactionHistoryItem.TransactionItem.
 * setTransaction, or setVariable with BR.transaction, stores the item, sets dirty bit 1 and asks
 * for a rebind, while invalidateAll sets bit 2 instead. executeBindings takes and clears the flags
 * under the lock; when either bit is set, it copies the item's title, created date and amount into
 * three text views. The views in slots 4 and 5 are only exposed as fields and receive no data.
 * Instances come from the inflate overloads or from bind, which checks the layout tag on the root
 * view.
 */
package com.telsarex.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckedTextView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.telsarex.BR;
import com.telsarex.R;
import com.telsarex.customview.CTextView;
import com.telsarex.pojo.TransactionHistoryItem;

public class TransactionAdapterBinding extends ViewDataBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes;

    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Only views that receive no data are listed by id. Slots 1 to 3 are the text views that
        // are filled from the item, and they are not in this table.
        sViewsWithIds.put(R.id.coin_top_rel, 4);
        sViewsWithIds.put(R.id.amount_tv, 5);
    }

    public final CTextView allCoinListAmountTv;
    public final CheckedTextView allCoinListDateTv;
    public final LinearLayout amountTv;
    public final RelativeLayout coinTopRel;
    private final RelativeLayout mboundView0;
    private final CTextView mboundView1;
    private TransactionHistoryItem.TransactionItem mTransaction;
    /**
     * A value of -1 has every bit set, so a pending rebind is reported until the first
     * executeBindings.
     */
    private long mDirtyFlags = -1L;

    public TransactionAdapterBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // There are 6 slots: the root, three bound text views, and the two ids listed above.
        Object[] bindings = mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds);
        this.allCoinListAmountTv = (CTextView) bindings[3];
        this.allCoinListAmountTv.setTag(null);
        this.allCoinListDateTv = (CheckedTextView) bindings[2];
        this.allCoinListDateTv.setTag(null);
        this.amountTv = (LinearLayout) bindings[5];
        this.coinTopRel = (RelativeLayout) bindings[4];
        this.mboundView0 = (RelativeLayout) bindings[0];
        // The root's tag is the layout tag that bind checks, so after this a repeated bind on the
        // same view throws.
        this.mboundView0.setTag(null);
        this.mboundView1 = (CTextView) bindings[1];
        this.mboundView1.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 2 stands for a full refresh. Assigning it drops bit 1, but that does no harm
            // because executeBindings tests both bits through mask 3.
            this.mDirtyFlags = 2;
        }
        requestRebind();
    }

    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.mDirtyFlags != 0;
        }
    }

    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        switch (variableId) {
            // An unknown id returns false, and an object of another type throws
            // ClassCastException.
            case BR.transaction:
                setTransaction((TransactionHistoryItem.TransactionItem) variable);
                break;
            default:
                variableSet = false;
                break;
        }
        return variableSet;
    }

    public void setTransaction(TransactionHistoryItem.TransactionItem Transaction) {
        // The field is written before the lock is taken; only the flag update is synchronized.
        this.mTransaction = Transaction;
        synchronized (this) {
            // Bit 1 records a new item. ORing it in keeps a full refresh (bit 2) that is already
            // pending.
            this.mDirtyFlags |= 1;
        }
        // Registered property callbacks are told the transaction changed, and then executeBindings
        // is scheduled.
        notifyPropertyChanged(BR.transaction);
        super.requestRebind();
    }

    public TransactionHistoryItem.TransactionItem getTransaction() {
        return this.mTransaction;
    }

    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    protected void executeBindings() {
        long dirtyFlags;
        String transactionTitle = null;
        String transactionCreatedDate = null;
        String transactionAmount = null;
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            // The flags are read and cleared in one locked step. A setTransaction that arrives
            // during the pass sets bit 1 again and gets its own rebind.
            this.mDirtyFlags = 0;
        }
        TransactionHistoryItem.TransactionItem transaction = this.mTransaction;
        // After only setTransaction, the flags are 1 and 1 & 3 = 1. After invalidateAll, they are
        // 2 and 2 & 3 = 2. In both cases the item's getters are read.
        if ((dirtyFlags & 3) != 0 && transaction != null) {
            transactionTitle = transaction.getTitle();
            transactionCreatedDate = transaction.getCreated_date();
            transactionAmount = transaction.getAmount();
        }
        // This test is separate from the null check, so a null item still writes null to all three
        // views and clears text left from an earlier item.
        if ((dirtyFlags & 3) != 0) {
            TextViewBindingAdapter.setText(this.allCoinListAmountTv, transactionAmount);
            TextViewBindingAdapter.setText(this.allCoinListDateTv, transactionCreatedDate);
            // mboundView1 is private, so the title view is reachable only through this binding.
            TextViewBindingAdapter.setText(this.mboundView1, transactionTitle);
        }
    }

    public static TransactionAdapterBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static TransactionAdapterBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        // DataBindingUtil inflates adapter_earning under the parent and attaches it only when
        // attachToRoot is true.
        return DataBindingUtil.inflate(inflater, R.layout.adapter_earning, root, attachToRoot, bindingComponent);
    }

    public static TransactionAdapterBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    public static TransactionAdapterBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        // The layout is inflated without a parent and then passed through bind, so the tag check
        // still runs.
        return bind(inflater.inflate(R.layout.adapter_earning, null, false), bindingComponent);
    }

    public static TransactionAdapterBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static TransactionAdapterBinding bind(View view, DataBindingComponent bindingComponent) {
        // A view not inflated from adapter_earning, or one already bound with its tag cleared,
        // leads to the exception below.
        if ("layout/adapter_earning_0".equals(view.getTag())) {
            return new TransactionAdapterBinding(bindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }
}
