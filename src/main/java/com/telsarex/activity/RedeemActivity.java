/*
 * Collects a payout request: the user picks a payout method from a spinner and types an amount and
 * a payout detail. The redeem button checks these inputs before posting them to the make-request
 * endpoint. onCreate builds all views and a single success dialog once. callRedeemApi reuses that
 * dialog when the server answers with status "1" and otherwise shows an error dialog. The loader
 * shown at the start of the request is dismissed in the response, failure and setup-exception
 * paths alike.
 */
package com.telsarex.activity;

import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.net.Uri;
import android.os.Bundle;
import android.support.v7.app.AlertDialog;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Toast;

import com.telsarex.R;
import com.telsarex.databinding.RedeemBinding;
import com.telsarex.databinding.SuccessDialogBinding;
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
import retrofit2.Response;

public class RedeemActivity extends AppCompatActivity {

    RedeemBinding redeemBinding;
    CustomLoader customLoader;
    StoreUserData storeUserData;
    /**
     * Order matters: the selected position (0 Paytm, 1 Paypal, 2 Bitcoin) drives the hint, the
     * empty-detail message and the "method" value sent to the server.
     */
    String[] methods = {"Paytm", "Paypal", "Bitcoin"};
    /**
     * Binding for the payment_dialog layout, kept so the success message text can be set after a
     * request succeeds.
     */
    SuccessDialogBinding successDialogBinding;
    /**
     * Built once in onCreate and reused for every successful request; it is made non-cancelable,
     * so back or an outside tap does not close it and the OK button is the way out.
     */
    private AlertDialog alertDialog;
    private AlertDialog.Builder dialogBuilder;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        redeemBinding = DataBindingUtil.setContentView(this, R.layout.activity_redeem);
        customLoader = new CustomLoader(this, false);
        storeUserData = new StoreUserData(this);
        dialogBuilder = new AlertDialog.Builder(this);
        View layoutView = getLayoutInflater().inflate(R.layout.payment_dialog, null);
        // The view is bound before it is handed to the builder so that the click listeners below
        // can reach its buttons.
        successDialogBinding = DataBindingUtil.bind(layoutView);
        dialogBuilder.setView(layoutView);
        alertDialog = dialogBuilder.create();
        alertDialog.setCancelable(false);

        redeemBinding.imgBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onBackPressed();
            }
        });
        successDialogBinding.btnOk.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (alertDialog != null && alertDialog.isShowing()) {
                    alertDialog.dismiss();
                }
                // After dismissing the dialog, OK also leaves the screen, so a successful redeem
                // returns the user to the previous screen.
                onBackPressed();
            }
        });

        successDialogBinding.btnRateUs.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Opens this app's listing on the Play Store through an ACTION_VIEW intent built
                // from the package name; if starting it throws, such as when no app can handle the
                // link, a toast is shown instead.
                try {
                    Intent intent = new Intent(Intent.ACTION_VIEW, Uri
                            .parse("https://play.google.com/store/apps/details?id=" + getPackageName()));
                    startActivity(intent);
                } catch (Exception e) {
                    Toast.makeText(RedeemActivity.this, "Unable to Connect Try Again...",
                            Toast.LENGTH_LONG).show();
                    e.printStackTrace();
                }
            }
        });


        ArrayAdapter<String> arrayAdapter = new ArrayAdapter<>(this, R.layout.spinner_item, methods);
        arrayAdapter.setDropDownViewResource(R.layout.dropdown_spinner_item);
        redeemBinding.methodSpinner.setAdapter(arrayAdapter);

        redeemBinding.methodSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {

                // Reads the spinner's current position rather than the callback's i, which refers
                // to the same newly selected row, and sets the hint for what to enter for that
                // method.
                if (redeemBinding.methodSpinner.getSelectedItemPosition() == 0) {
                    redeemBinding.detail.setHint("Enter Paytm Number");
                } else if (redeemBinding.methodSpinner.getSelectedItemPosition() == 1) {
                    redeemBinding.detail.setHint("Enter Paypal Address");
                } else if (redeemBinding.methodSpinner.getSelectedItemPosition() == 2) {
                    redeemBinding.detail.setHint("Enter Bitcoin Address");
                }

            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {

            }
        });

        redeemBinding.btnRedeem.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Checks run in order and stop at the first failure: empty amount, then empty
                // detail (with a message worded for the chosen method), then an amount below 100.
                // For example "50" parses to 50 and is rejected, while "100" passes on to the API
                // call.
                if (redeemBinding.amount.getText().toString().trim().isEmpty()) {
                    CustomLoader.showErrorDialog(RedeemActivity.this, "Please Enter Amount");
                } else if (redeemBinding.detail.getText().toString().trim().isEmpty()) {
                    if (redeemBinding.methodSpinner.getSelectedItemPosition() == 0) {
                        CustomLoader.showErrorDialog(RedeemActivity.this, "Please Enter Paytm Number");
                    } else if (redeemBinding.methodSpinner.getSelectedItemPosition() == 1) {
                        CustomLoader.showErrorDialog(RedeemActivity.this, "Please Enter Paypal Address");
                    } else if (redeemBinding.methodSpinner.getSelectedItemPosition() == 2) {
                        CustomLoader.showErrorDialog(RedeemActivity.this, "Please Enter Bitcoin Address");
                    }
                } else if (Integer.parseInt(redeemBinding.amount.getText().toString().trim()) < 100) {
                    CustomLoader.showErrorDialog(RedeemActivity.this, "You can make redeem request of minimum 100$.");
                } else {
                    callRedeemApi();
                }
            }
        });
    }

    /**
     * Sends user_id from stored user data, the trimmed amount and detail, the method as the
     * spinner index (for example "1" for Paypal), and device info. A JSON body with status "1"
     * shows the success dialog; any other status shows the server's "msg".
     */
    private void callRedeemApi() {
        customLoader.showLoader();
        HashMap<String, String> param = new HashMap<>();
        param.put("user_id", storeUserData.getString("user_id"));
        param.put("amount", redeemBinding.amount.getText().toString().trim());
        param.put("number", redeemBinding.detail.getText().toString().trim());
        param.put("method", String.valueOf(redeemBinding.methodSpinner.getSelectedItemPosition()));
        param.put("device_info", AndroidUtils.getDeviceInfo(this));

        try {
            final Call<ResponseBody> call = AndroidUtils.callAPI()
                    .common(AndroidUtils.endpointName(Constant.URL_MAKE_REQUEST), param);

            call.enqueue(new retrofit2.Callback<ResponseBody>() {
                @Override
                public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                    // Dismissed before any branch, so the loader goes away whether the reply is a
                    // success or an error.
                    customLoader.dismissLoader();
                    if (response.code() == 200 || response.code() == 201) {
                        if (response.body() != null) {
                            try {
                                // A body that is not JSON, or one that lacks "status" (or "msg" on
                                // the error path), throws a JSONException that falls into the
                                // catch below and shows the generic message.
                                JSONObject jsonObject = new JSONObject(response.body().string());
                                if (jsonObject.getString("status").equals("1")) {
                                    successDialogBinding.txtMsg.setText("Redeem Request Received. Will Process Payment Within 48 hours. Give 5 Star Rating To Get Fast Payment.");
                                    // The isShowing check keeps a second success from calling show
                                    // on a dialog that is already up.
                                    if (alertDialog != null && !alertDialog.isShowing()) {
                                        alertDialog.show();
                                    }
                                } else {
                                    CustomLoader.showErrorDialog(RedeemActivity.this, jsonObject.getString("msg"));
                                }
                            } catch (Exception e) {
                                e.printStackTrace();
                                CustomLoader.showErrorDialog(RedeemActivity.this, "Failed to retrieve data");
                            }
                        } else {
                            CustomLoader.showErrorDialog(RedeemActivity.this, "Failed to retrieve data");
                        }
                    } else {
                        CustomLoader.showErrorDialog(RedeemActivity.this, "Failed to retrieve data");
                    }
                }

                @Override
                public void onFailure(Call<ResponseBody> call, Throwable t) {
                    customLoader.dismissLoader();
                    t.printStackTrace();
                    CustomLoader.showErrorDialog(RedeemActivity.this, "Failed to retrieve data");
                }
            });
        } catch (NoSuchAlgorithmException | KeyManagementException e1) {
            // These checked exceptions come from setting up the call before it is queued, so no
            // callback will run and the loader has to be dismissed here.
            e1.printStackTrace();
            customLoader.dismissLoader();
            CustomLoader.showErrorDialog(this, "Failed to retrieve data");
        }
    }

}
