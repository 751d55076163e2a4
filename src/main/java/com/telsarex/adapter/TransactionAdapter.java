/*
 * Shows a list of transaction items in a RecyclerView and asks for more data when the user scrolls
 * near the end. The constructor hooks a scroll listener onto the given RecyclerView, whose layout
 * manager must be a LinearLayoutManager for the cast to succeed. That listener calls the
 * OnLoadMoreListener and then latches isLoading until the caller calls setLoaded. A null entry in
 * the shared list is drawn as a progress row, and any other entry as a bound item row.
 */
package com.telsarex.adapter;

import android.content.Context;
import android.databinding.DataBindingUtil;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import com.telsarex.R;
import com.telsarex.databinding.TransactionAdapterBinding;
import com.telsarex.pojo.TransactionHistoryItem;
import com.telsarex.util.OnLoadMoreListener;

import java.util.ArrayList;

public class TransactionAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    Context context;
    ArrayList<TransactionHistoryItem.TransactionItem> arrayList;
    RecyclerView recyclerView;
    private final int VIEW_ITEM = 1;
    private final int VIEW_PROG = 0;
    /**
     * Snapshots refreshed on each scroll event; only the scroll listener reads them.
     */
    int visibleItemCount, totalItemCount, firstVisibleItem;

    private boolean isLoading;

    /**
     * How many rows, past the first visible one, may still remain unseen before a load is
     * requested.
     */
    private int visibleThreshold = 1;
    private OnLoadMoreListener onLoadMoreListener;

    public TransactionAdapter(Context context, final ArrayList<TransactionHistoryItem.TransactionItem> arrayList,
                              RecyclerView recyclerView) {
        this.context = context;
        this.arrayList = arrayList;
        this.recyclerView = recyclerView;

        final LinearLayoutManager linearLayoutManager = (LinearLayoutManager) recyclerView.getLayoutManager();
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                visibleItemCount = recyclerView.getChildCount();
                totalItemCount = linearLayoutManager.getItemCount();
                firstVisibleItem = linearLayoutManager.findFirstVisibleItemPosition();

                // Example: with 30 items, 10 children on screen and first visible position 19, 30
                // - 10 = 20 <= 19 + 1, so a load fires; at position 18, 20 <= 19 fails and nothing
                // happens.
                if (!isLoading && (totalItemCount - visibleItemCount)
                    <= (firstVisibleItem + visibleThreshold)) {

                    if (onLoadMoreListener != null) {
                        // Lists shorter than 30 entries never call onLoad, yet isLoading still
                        // latches below, so no later scroll asks again until setLoaded.
                        if (arrayList.size()>=30)
                            onLoadMoreListener.onLoad();
                    }
                    isLoading = true;
                }
            }
        });

    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        RecyclerView.ViewHolder holder;

        if (viewType == VIEW_ITEM) {

            // Passing parent with attach false gives the row its layout params while leaving the
            // attaching to RecyclerView.
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.adapter_earning, parent, false);
            holder = new ItemViewHolder(view);

        } else {

            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.load_more_layout, parent, false);
            holder = new ProgressBarViewHolder(view);
        }
        return holder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder recycleHolder, int position) {
        // Progress rows carry no data, so only item rows get their entry.
        if (recycleHolder instanceof ItemViewHolder) {

            final ItemViewHolder holder = (ItemViewHolder) recycleHolder;

            holder.transactionAdapterBinding.setTransaction(arrayList.get(position));

        }
    }

    @Override
    public int getItemCount() {

        return arrayList.size();
    }

    public void setOnLoadMoreListener(OnLoadMoreListener mOnLoadMoreListener) {
        this.onLoadMoreListener = mOnLoadMoreListener;
    }

    /**
     * Call this once a requested page has been handled; until then the scroll listener will not
     * call onLoad again.
     */
    public void setLoaded() {
        isLoading = false;
    }

    @Override
    public int getItemViewType(int position) {

        // A null entry yields VIEW_PROG, so a progress row appears wherever the list holds null.
        return arrayList.get(position) != null ? VIEW_ITEM : VIEW_PROG;
    }


    public class ItemViewHolder extends RecyclerView.ViewHolder {

        TransactionAdapterBinding transactionAdapterBinding;

        public ItemViewHolder(View itemView) {
            super(itemView);
            // Binds the already inflated row once, so each rebind only needs to set a new item.
            transactionAdapterBinding = DataBindingUtil.bind(itemView);
        }
    }


    private class ProgressBarViewHolder extends RecyclerView.ViewHolder {
        ProgressBar progressBar;

        ProgressBarViewHolder(View itemView) {
            super(itemView);
            progressBar = itemView.findViewById(R.id.progressbar_load_more);
        }
    }
}
