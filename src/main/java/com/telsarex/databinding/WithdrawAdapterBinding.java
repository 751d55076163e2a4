/*
 * Binds one row of the adapter_withdraw layout to a WithdrawHistoryItem.WithdrawItem. setWithdraw,
 * or setVariable with BR.withdraw, stores the item, sets dirty bit 1 and requests a rebind, while
 * invalidateAll sets bit 2. executeBindings takes and clears the flags under the lock; when either
 * bit is set, it writes the item's amount, created date and number into three text views. tvStatus
 * and the two layout views are exposed as fields but get no data from this class. Instances come
 * from the inflate overloads or from bind, which checks the root's layout tag.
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
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.telsarex.BR;
import com.telsarex.R;
import com.telsarex.customview.CTextView;
import com.telsarex.pojo.WithdrawHistoryItem;

public class WithdrawAdapterBinding extends ViewDataBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes;

    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Only the views that receive no data are listed. Slots 1 to 3 hold the text views filled
        // from the item.
        sViewsWithIds.put(R.id.coin_top_rel, 4);
        sViewsWithIds.put(R.id.amount_tv, 5);
        sViewsWithIds.put(R.id.tv_status, 6);
    }

    public final CTextView allCoinListAmountTv;
    public final CTextView allCoinListDateTv;
    public final CTextView allCoinListTypeTv;
    public final LinearLayout amountTv;
    public final RelativeLayout coinTopRel;
    private final RelativeLayout mboundView0;
    /**
     * A value of -1 has every bit set, so a rebind is reported pending until the first
     * executeBindings.
     */
    private long mDirtyFlags = -1L;
    public final CTextView tvStatus;
    private WithdrawHistoryItem.WithdrawItem mWithdraw;

    public WithdrawAdapterBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // There are 7 slots: the root, the three bound text views, and the three listed ids.
        Object[] bindings = mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds);
        this.allCoinListAmountTv = (CTextView) bindings[3];
        this.allCoinListAmountTv.setTag(null);
        this.allCoinListDateTv = (CTextView) bindings[2];
        this.allCoinListDateTv.setTag(null);
        this.allCoinListTypeTv = (CTextView) bindings[1];
        this.allCoinListTypeTv.setTag(null);
        this.amountTv = (LinearLayout) bindings[5];
        this.coinTopRel = (RelativeLayout) bindings[4];
        this.mboundView0 = (RelativeLayout) bindings[0];
        // This clears the layout tag that bind checks, so binding this root again throws.
        this.mboundView0.setTag(null);
        this.tvStatus = (CTextView) bindings[6];
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 2 means a full refresh. Assigning it drops bit 1, which is covered because
            // executeBindings tests mask 3.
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
            case BR.withdraw:
                setWithdraw((WithdrawHistoryItem.WithdrawItem) variable);
                break;
            default:
                variableSet = false;
                break;
        }
        return variableSet;
    }

    public void setWithdraw(WithdrawHistoryItem.WithdrawItem Withdraw) {
        // The field is set before the lock is taken; only the flag change is synchronized.
        this.mWithdraw = Withdraw;
        synchronized (this) {
            // Bit 1 marks a new item. The OR keeps a pending full refresh (bit 2).
            this.mDirtyFlags |= 1;
        }
        // Property callbacks are notified of the new withdraw item, and then executeBindings is
        // scheduled.
        notifyPropertyChanged(BR.withdraw);
        super.requestRebind();
    }

    public WithdrawHistoryItem.WithdrawItem getWithdraw() {
        return this.mWithdraw;
    }

    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    protected void executeBindings() {
        long dirtyFlags;
        String number = null;
        String amount = null;
        String createdDate = null;
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            // The flags are read and cleared together under the lock, so a setWithdraw arriving
            // mid-pass sets bit 1 again and triggers another rebind.
            this.mDirtyFlags = 0;
        }
        WithdrawHistoryItem.WithdrawItem withdraw = this.mWithdraw;
        // After setWithdraw alone, the flags are 1 and 1 & 3 = 1. After invalidateAll, they are 2
        // and 2 & 3 = 2. Either way the getters are called.
        if ((dirtyFlags & 3) != 0 && withdraw != null) {
            number = withdraw.getNumber();
            amount = withdraw.getAmount();
            createdDate = withdraw.getCreated_date();
        }
        // This is tested apart from the null check, so a null item writes null into all three
        // views and clears earlier text.
        if ((dirtyFlags & 3) != 0) {
            TextViewBindingAdapter.setText(this.allCoinListAmountTv, amount);
            TextViewBindingAdapter.setText(this.allCoinListDateTv, createdDate);
            // The view named allCoinListTypeTv is given the item's number.
            TextViewBindingAdapter.setText(this.allCoinListTypeTv, number);
        }
    }

    public static WithdrawAdapterBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static WithdrawAdapterBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        // DataBindingUtil inflates adapter_withdraw under the parent and attaches it only when
        // attachToRoot is true.
        return DataBindingUtil.inflate(inflater, R.layout.adapter_withdraw, root, attachToRoot, bindingComponent);
    }

    public static WithdrawAdapterBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    public static WithdrawAdapterBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        // The layout is inflated with no parent and then passed through bind, so the tag check
        // still runs.
        return bind(inflater.inflate(R.layout.adapter_withdraw, null, false), bindingComponent);
    }

    public static WithdrawAdapterBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static WithdrawAdapterBinding bind(View view, DataBindingComponent bindingComponent) {
        // A view that is not an adapter_withdraw root, or one whose tag was cleared by an earlier
        // bind, ends in the exception.
        if ("layout/adapter_withdraw_0".equals(view.getTag())) {
            return new WithdrawAdapterBinding(bindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }
}
