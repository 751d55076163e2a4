/*
 * Shows the user's wallet balance, first from the locally stored "current_balance" value, and
 * links to the redeem, transaction history and withdraw history screens. A banner ad loads on
 * create, and an interstitial is requested and shown as soon as it loads. The redeem screen is
 * started for a result. When it returns, with any result code, the balance is fetched from the
 * server. A reply with status "1" updates both the TextView and the stored value, so the next
 * visit starts from the fresh figure.
 */
package com.telsarex.activity;

import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;
import com.telsarex.R;
import com.telsarex.databinding.WalletBinding;
import com.telsarex.util.AndroidUtils;
import com.telsarex.util.Constant;
import com.telsarex.util.CustomLoader;
import com.telsarex.util.StoreUserData;

import java.security.KeyManagementException;
import java.security.NoSuchAlgorithmException;
import java.util.HashMap;

import okhttp3.ResponseBody;

import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class WalletActivity extends AppCompatActivity {

    /**
     * Request code for the redeem screen; onActivityResult matches it to decide whether to refresh
     * the balance.
     */
    public static final int REDEEM_FLAG = 20;
    WalletBinding walletBinding;
    StoreUserData storeUserData;
    CustomLoader customLoader;
    InterstitialAd interstitialAd;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        walletBinding = DataBindingUtil.setContentView(this,R.layout.activity_wallet);
        walletBinding.adView.loadAd(new AdRequest.Builder().build());

        walletBinding.imgBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });

        storeUserData = new StoreUserData(this);
        customLoader = new CustomLoader(this,false);

        // Shows the cached balance without a network call; it only changes after a redeem round
        // trip runs callBalanceApi.
        walletBinding.tvBalance.setText(storeUserData.getString("current_balance"));

        walletBinding.btnRedeem.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Started for a result so that any return from the redeem screen, whether it
                // succeeded or was cancelled, reaches onActivityResult and refreshes the balance.
                startActivityForResult(new Intent(WalletActivity.this,RedeemActivity.class),REDEEM_FLAG);

            }
        });
        walletBinding.btnTransactionHistory.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(WalletActivity.this,TransactionHistoryActivity.class));
            }
        });

        walletBinding.btnRedeemHistory.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(WalletActivity.this, WithdrawHistoryActivity.class));
            }
        });

        /*
        * interstitial ad
        * */

        interstitialAd = new InterstitialAd(this);
        interstitialAd.setAdUnitId(getResources().getString(R.string.interstitial_ad));
        showAd();

    }

    /**
     * The interstitial is shown from onAdLoaded, so it appears as soon as it is ready; each failed
     * load issues a new request, so attempts repeat until one loads.
     */
    private void showAd() {
        interstitialAd.loadAd(new AdRequest.Builder().build());

        interstitialAd.setAdListener(new AdListener() {
            @Override
            public void onAdLoaded() {
                super.onAdLoaded();
                interstitialAd.show();
            }

            @Override
            public void onAdFailedToLoad(int i) {
                super.onAdFailedToLoad(i);
                interstitialAd.loadAd(new AdRequest.Builder().build());
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == REDEEM_FLAG){
            callBalanceApi();
        }
    }

    /**
     * Posts user_id and device_info to the balance endpoint, with the loader up until a callback
     * runs; every callback and the exception path dismiss it.
     */
    private void callBalanceApi() {
        customLoader.showLoader();
        HashMap<String,String> map = new HashMap<>();
        map.put("user_id",storeUserData.getString("user_id"));
        map.put("device_info", AndroidUtils.getDeviceInfo(this));

        try {
            Call<ResponseBody> responseBodyCall = AndroidUtils.callAPI().common(AndroidUtils.endpointName(Constant.URL_BALANCE), map);

            responseBodyCall.enqueue(new Callback<ResponseBody>() {
                @Override
                public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                    customLoader.dismissLoader();

                    // Only HTTP 200 or 201 with a body is parsed; any other reply shows the
                    // generic error dialog.
                    if ((response.code()==200 || response.code()==201) && response.body()!=null){
                        try {
                            JSONObject jsonObject = new JSONObject(response.body().string());
                            // Status "1" carries "balance"; any other status carries a server
                            // message in "msg", shown as-is. A missing key or malformed JSON
                            // throws and lands in the generic dialog below.
                            if (jsonObject.getString("status").equals("1")){
                                walletBinding.tvBalance.setText(jsonObject.getString("balance"));
                                storeUserData.setString("current_balance",jsonObject.getString("balance"));
                            }else {
                                CustomLoader.showErrorDialog(WalletActivity.this,jsonObject.getString("msg"));
                            }
                        }catch (Exception e){
                            e.printStackTrace();
                            CustomLoader.showErrorDialog(WalletActivity.this,"Failed to retrieve data");
                        }

                    }else {
                        CustomLoader.showErrorDialog(WalletActivity.this,"Failed to retrieve data");
                    }

                }

                @Override
                public void onFailure(Call<ResponseBody> call, Throwable t) {
                    // A transport failure only dismisses the loader and logs; the displayed
                    // balance stays unchanged.
                    customLoader.dismissLoader();
                    t.printStackTrace();

                }
            });

        } catch (NoSuchAlgorithmException | KeyManagementException e) {
            e.printStackTrace();
            customLoader.dismissLoader();
        }

    }
}
