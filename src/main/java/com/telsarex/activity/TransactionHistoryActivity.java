/*
 * Lists the stored user's transactions with paging: onCreate shows the loader and asks for page 0.
 * Each successful reply appends its items to tempTransactionHistoryList and builds a new
 * TransactionAdapter over that list. enableLoadListener hooks the adapter's load-more callback,
 * which shows a placeholder row, waits three seconds, removes it and asks for the next page. page
 * and isDataAvailable are the shared state: an empty reply stops further loads, and page only goes
 * up through a scroll-triggered load.
 */
package com.telsarex.activity;

import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.os.Handler;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;
import android.widget.Toast;

import com.google.android.gms.ads.AdRequest;
import com.telsarex.R;
import com.telsarex.adapter.TransactionAdapter;
import com.telsarex.databinding.TransactionBinding;
import com.telsarex.pojo.TransactionHistoryItem;
import com.telsarex.util.AndroidUtils;
import com.telsarex.util.Constant;
import com.telsarex.util.CustomLoader;
import com.telsarex.util.OnLoadMoreListener;
import com.telsarex.util.StoreUserData;

import java.security.KeyManagementException;
import java.security.NoSuchAlgorithmException;
import java.util.ArrayList;
import java.util.HashMap;

import retrofit2.Call;
import retrofit2.Response;

/**
 * Shows the user's transactions page by page, and fetches the next page when the adapter reports
 * a scroll to the end.
 */
public class TransactionHistoryActivity extends AppCompatActivity {

    TransactionBinding transactionBinding;
    CustomLoader customLoader;
    StoreUserData storeUserData;
    TransactionAdapter transactionAdapter;
    ArrayList<TransactionHistoryItem.TransactionItem> arrayList;
    /**
     * Index of the last page asked for; it starts at 0 and is raised by one before each load-more
     * request.
     */
    private int page = 0;
    private boolean isDataAvailable = true;
    /**
     * Running list of every item fetched so far, shared by each adapter built; a null entry marks
     * the temporary loading row.
     */
    private ArrayList tempTransactionHistoryList = new ArrayList();
    boolean onLoadCalled = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        transactionBinding = DataBindingUtil.setContentView(this, R.layout.activity_transaction_history);
        storeUserData = new StoreUserData(this);
        customLoader = new CustomLoader(this, false);
        transactionBinding.recTransaction.setLayoutManager(new LinearLayoutManager(this));

        // Loads a banner ad into the layout's ad view; it has no part in the list logic.
        transactionBinding.adView.loadAd(new AdRequest.Builder().build());

        transactionBinding.imgBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });

        // Only the first page shows the blocking loader; later pages show the placeholder row
        // instead.
        customLoader.showLoader();
        callApi(page);
    }

    /**
     * Does nothing once a page has come back empty, so the adapter built for that reply gets no
     * load-more callback.
     */
    public void enableLoadListener() {
        if (isDataAvailable) {
            transactionAdapter.setOnLoadMoreListener(new OnLoadMoreListener() {
                @Override
                public void onLoad() {
                    // The size check skips loading while nothing has been fetched. Example: with
                    // 10 items, null goes in at index 10 (size 11), the adapter is told of an
                    // insert at 10, and the fetch follows after 3000 ms.
                    if (isDataAvailable && tempTransactionHistoryList.size() != 0) {
                        tempTransactionHistoryList.add(null);
                        transactionAdapter.notifyItemInserted(tempTransactionHistoryList.size() - 1);

                        //Load more data for recyclerview
                        new Handler().postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                try {
                                    // Removes the placeholder again: size drops from 11 back to 10
                                    // and the removal is reported at position 10, the index it
                                    // held, before page is raised and the next page requested.
                                    tempTransactionHistoryList.remove(tempTransactionHistoryList.size() - 1);
                                    transactionAdapter.notifyItemRemoved(tempTransactionHistoryList.size());
                                    ++page;
                                    callApi(page);
                                    onLoadCalled = true;
                                } catch (ArrayIndexOutOfBoundsException e) {
                                    e.printStackTrace();
                                }
                            }
                        }, 3000);
                    }
                }
            });
        }
    }


    /**
     * Fetches one page for the stored user_id. Each success adds that page's items to the running
     * list, which a new adapter shows.
     */
    private void callApi(int page) {
        // Parameters are the stored user_id, the page index as a string and device info; Retrofit
        // parses the reply into a TransactionHistoryItem.
        HashMap<String, String> param = new HashMap<>();
        param.put("user_id", storeUserData.getString("user_id"));
        param.put("page", String.valueOf(page));
        param.put("device_info", AndroidUtils.getDeviceInfo(this));

        try {
            Call<TransactionHistoryItem> call = AndroidUtils.callAPI()
                    .transactionHistory(AndroidUtils.endpointName(Constant.URL_TRANSACTION_HISTORY), param);
            call.enqueue(new retrofit2.Callback<TransactionHistoryItem>() {
                @Override
                public void onResponse(Call<TransactionHistoryItem> call, Response<TransactionHistoryItem> response) {
                    // Dismissed on each reply, including replies for later pages, where it was not
                    // shown.
                    customLoader.dismissLoader();
                    if (response.code() == 200 || response.code() == 201) {
                        if (response.body() != null) {
                            TransactionHistoryItem item = response.body();
                            if (item.getStatus().equals("1")) {

                                // arrayList holds only this page; the adapter shows the running
                                // total kept in tempTransactionHistoryList.
                                arrayList = new ArrayList<>();
                                arrayList.addAll(item.getData());
                                if (!arrayList.isEmpty()) {
                                    // The empty-data message is hidden only once a page has items,
                                    // and nothing in this class shows it again.
                                    transactionBinding.emptyDataMsg.setVisibility(View.GONE);
                                }
                                transactionAdapter = new TransactionAdapter(TransactionHistoryActivity.this, tempTransactionHistoryList, transactionBinding.recTransaction);
                                // An empty page leaves the earlier adapter on the RecyclerView, so
                                // the rows already shown stay visible.
                                if (arrayList.size() > 0) {
                                    transactionBinding.recTransaction.setAdapter(transactionAdapter);
                                }
                                tempTransactionHistoryList.addAll(arrayList);

                                // The toast appears only when earlier pages had data; an empty
                                // first page adds no toast, and the layout's empty message stays.
                                if (arrayList.size() == 0) {
                                    if (tempTransactionHistoryList.size() != 0) {
                                        Toast.makeText(TransactionHistoryActivity.this, "No more Data Available", Toast.LENGTH_LONG).show();
                                    }
                                    // An empty page ends paging through isDataAvailable.
                                    isDataAvailable = false;
                                } else {
                                    isDataAvailable = true;
                                }
                                // Hooks load-more onto the adapter just built, whose listener
                                // triggers the next page.
                                enableLoadListener();
                                transactionAdapter.notifyDataSetChanged();
                                transactionAdapter.setLoaded();
                                transactionBinding.recTransaction.setNestedScrollingEnabled(true);
                            } else {
                                customLoader.dismissLoader();
                                CustomLoader.showErrorDialog(TransactionHistoryActivity.this, item.getMsg());
                            }
                        } else {
                            CustomLoader.showErrorDialog(TransactionHistoryActivity.this, "Failed to retrieve data");
                        }
                    } else {
                        CustomLoader.showErrorDialog(TransactionHistoryActivity.this, "Failed to retrieve data");
                    }
                }

                @Override
                public void onFailure(Call<TransactionHistoryItem> call, Throwable t) {
                    t.printStackTrace();
                    customLoader.dismissLoader();
                    CustomLoader.showErrorDialog(TransactionHistoryActivity.this, "Failed to retrieve data");
                }
            });
        } catch (NoSuchAlgorithmException | KeyManagementException e1) {
            // An exception while building the call means no callback will run, so the error dialog
            // is shown from here.
            e1.printStackTrace();
            CustomLoader.showErrorDialog(this, "Failed to retrieve data");
        }
    }
}
