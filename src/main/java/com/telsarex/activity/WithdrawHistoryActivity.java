/*
 * Shows the user's withdraw history as a paged list, requesting page 0 on create and later pages
 * as the list is scrolled. Each response's items are appended to tempWithdrawHistoryList, which
 * accumulates every page and is handed to a fresh WithDrawAdapter per response. A load-more
 * callback is registered only while the latest page was non-empty. It adds a null placeholder row,
 * waits three seconds, removes the row and requests the next page. An empty page sets
 * isDataAvailable to false, which stops further loading.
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
import com.telsarex.adapter.WithDrawAdapter;
import com.telsarex.databinding.WithdrawBinding;
import com.telsarex.pojo.WithdrawHistoryItem;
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
import retrofit2.Callback;
import retrofit2.Response;

public class WithdrawHistoryActivity extends AppCompatActivity {

    WithdrawBinding withdrawBinding;
    CustomLoader customLoader;
    StoreUserData storeUserData;
    /**
     * Holds only the most recent page's items; rebuilt per response and used to tell whether that
     * page was empty.
     */
    ArrayList<WithdrawHistoryItem.WithdrawItem> arrayList;
    WithDrawAdapter withDrawAdapter;

    /**
     * Zero-based page index sent to the server; only the load-more callback increments it, just
     * before each request.
     */
    private int page = 0;
    private boolean isDataAvailable = true;
    /**
     * Raw-typed because it mixes WithdrawItem rows with the null used as the loading placeholder.
     */
    private ArrayList tempWithdrawHistoryList = new ArrayList<>();
    boolean onLoadCalled = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        withdrawBinding = DataBindingUtil.setContentView(this,R.layout.activity_withdraw_history);

        customLoader = new CustomLoader(this,false);
        storeUserData = new StoreUserData(this);

        withdrawBinding.recWithdraw.setLayoutManager(new LinearLayoutManager(this));
        withdrawBinding.adView.loadAd(new AdRequest.Builder().build());

        withdrawBinding.imgBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });

        // The loader is shown only for the first page; later pages use the placeholder row, though
        // every response still dismisses the loader.
        customLoader.showLoader();
        callApi(page);
    }

    public void enableLoadListener() {
        if (isDataAvailable) {
            withDrawAdapter.setOnLoadMoreListener(new OnLoadMoreListener() {
                @Override
                public void onLoad() {

                    // The size check skips load-more while no item has arrived yet.
                    if (isDataAvailable && tempWithdrawHistoryList.size() != 0) {
                        tempWithdrawHistoryList.add(null);
                        // Example: with 10 items the null placeholder lands at index 10, so the
                        // adapter is told about an insert at 10.
                        withDrawAdapter.notifyItemInserted(tempWithdrawHistoryList.size() - 1);
                        //load data
                        new Handler().postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                try {
                                    // Removing the last element drops the placeholder; the size is
                                    // then 10 again, the index it occupied, so notifyItemRemoved
                                    // gets 10.
                                    tempWithdrawHistoryList.remove(tempWithdrawHistoryList.size() - 1);
                                    withDrawAdapter.notifyItemRemoved(tempWithdrawHistoryList.size());

                                    page++;
                                    callApi(page);
                                    onLoadCalled = true;

                                } catch (ArrayIndexOutOfBoundsException ae) {
                                    ae.printStackTrace();
                                }
                            }
                        }, 3000);

                    }

                }
            });
        }
    }

    private void callApi(int page) {
        HashMap<String,String> map = new HashMap<>();
        map.put("user_id",storeUserData.getString("user_id"));
        // Sent as a string because the request map holds only strings.
        map.put("page",String.valueOf(page));
        map.put("device_info",AndroidUtils.getDeviceInfo(this));

        try {
            Call<WithdrawHistoryItem> withdrawHistoryItemCall = AndroidUtils.callAPI().withdrawHistory(AndroidUtils.endpointName(Constant.URL_WITHDRAW_HISTORY), map);
            withdrawHistoryItemCall.enqueue(new Callback<WithdrawHistoryItem>() {
                @Override
                public void onResponse(Call<WithdrawHistoryItem> call, Response<WithdrawHistoryItem> response) {
                    customLoader.dismissLoader();

                    if ((response.code()==200 || response.code()==201) && response.body()!=null){

                        WithdrawHistoryItem withdrawHistoryItem = response.body();
                        if (withdrawHistoryItem.getStatus().equals("1")){
                            // A new adapter is built for each page over tempWithdrawHistoryList,
                            // the running total of all pages.
                            arrayList = new ArrayList<>();
                            arrayList.addAll(withdrawHistoryItem.getData());

                            // The empty-data message is hidden only once some page returns items;
                            // an empty first page leaves it visible.
                            if (!arrayList.isEmpty()){

                                withdrawBinding.emptyDataMsg.setVisibility(View.GONE);
                            }
                            withDrawAdapter = new WithDrawAdapter(WithdrawHistoryActivity.this,tempWithdrawHistoryList,withdrawBinding.recWithdraw);

                            // For an empty page the new adapter is not attached, so the
                            // RecyclerView keeps the adapter from the previous page.
                            if (arrayList.size()>0){

                                withdrawBinding.recWithdraw.setAdapter(withDrawAdapter);
                            }

                            tempWithdrawHistoryList.addAll(arrayList);

                            // The size is checked after appending, so for an empty page a non-zero
                            // size means earlier pages had items. The toast appears only then,
                            // never for an empty first page.
                            if (arrayList.size() == 0) {
                                if (tempWithdrawHistoryList.size() != 0) {
                                    Toast.makeText(WithdrawHistoryActivity.this, "No more Data Available", Toast.LENGTH_LONG).show();
                                }

                                // An empty page ends pagination, and enableLoadListener then
                                // registers nothing.
                                isDataAvailable = false;
                            } else {
                                isDataAvailable = true;
                            }

                            // Runs after isDataAvailable is set for this page, so a listener goes
                            // on the new adapter only when this page had items.
                            enableLoadListener();
                            withDrawAdapter.notifyDataSetChanged();
                            withDrawAdapter.setLoaded();

                            withdrawBinding.recWithdraw.setNestedScrollingEnabled(true);
                        }else {
                            customLoader.dismissLoader();
                            // Any status other than "1" shows the server's msg text.
                            CustomLoader.showErrorDialog(WithdrawHistoryActivity.this,withdrawHistoryItem.getMsg());
                        }

                    }else {

                        // Reached for codes other than 200 or 201, or an empty body; the loader
                        // was already dismissed at the top of onResponse.
                        CustomLoader.showErrorDialog(WithdrawHistoryActivity.this,"Failed to retrieve data");
                    }
                }

                @Override
                public void onFailure(Call<WithdrawHistoryItem> call, Throwable t) {
                    t.printStackTrace();
                    customLoader.dismissLoader();
                    // Transport failures show the same generic dialog as a bad HTTP reply.
                    CustomLoader.showErrorDialog(WithdrawHistoryActivity.this,"Failed to retrieve data");
                }
            });

        } catch (NoSuchAlgorithmException | KeyManagementException e) {
            e.printStackTrace();
            CustomLoader.showErrorDialog(WithdrawHistoryActivity.this,"Failed to retrieve data");
        }

    }
}
