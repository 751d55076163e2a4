/*
 * Registers a new account: the sign-up button validates name, email, phone and password, makes
 * sure READ_PHONE_STATE is granted, then posts the form to the sign-up endpoint. On a status "1"
 * reply, the returned user fields are saved in StoreUserData and MainActivity replaces this
 * screen; otherwise an error dialog shows the server's message or a generic one. When the
 * permission is missing, checkPermissionForImei asks for it. A denial leads to showAlertDialog,
 * whose Allow button asks again, so the request can repeat until it is granted or cancelled. Back,
 * from the button or the system, goes to LoginActivity.
 */
package com.telsarex.activity;

import android.Manifest;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.support.v7.app.AlertDialog;
import android.support.v7.app.AppCompatActivity;
import android.util.Log;
import android.util.Patterns;
import android.view.View;

import com.telsarex.R;
import com.telsarex.databinding.SignupBinding;
import com.telsarex.util.AndroidUtils;
import com.telsarex.util.Constant;
import com.telsarex.util.CustomLoader;
import com.telsarex.util.StoreUserData;

import java.security.KeyManagementException;
import java.security.NoSuchAlgorithmException;
import java.util.HashMap;

import lolodev.permissionswrapper.callback.OnRequestPermissionsCallBack;
import lolodev.permissionswrapper.wrapper.PermissionWrapper;

import okhttp3.ResponseBody;

import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Response;

public class SignupActivity extends AppCompatActivity {

    SignupBinding signupBinding;
    CustomLoader customLoader;
    StoreUserData storeUserData;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        signupBinding = DataBindingUtil.setContentView(this, R.layout.activity_signup);
        customLoader = new CustomLoader(this, false);
        storeUserData = new StoreUserData(this);

        signupBinding.imgLogin.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Goes through the overridden onBackPressed, so this also opens LoginActivity.
                onBackPressed();
            }
        });

        signupBinding.btnSignup.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Checks stop at the first failure, in this order: name, email, phone, password.
                // An empty email and a badly formed one give the same message, and the referral
                // field is not checked, so it may be sent empty.
                if (signupBinding.edtUsername.getText().toString().trim().isEmpty()) {
                    CustomLoader.showErrorDialog(SignupActivity.this, "Name can not be empty");
                } else if (signupBinding.edtEmail.getText().toString().trim().isEmpty() ||
                        !emailMatcher(signupBinding.edtEmail.getText().toString().trim())) {

                    CustomLoader.showErrorDialog(SignupActivity.this, "Email is not valid");
                } else if (signupBinding.edtNumber.getText().toString().trim().isEmpty()) {
                    CustomLoader.showErrorDialog(SignupActivity.this, "Phone number can not be empty");
                } else if (signupBinding.edtPassword.getText().toString().trim().isEmpty()) {
                    CustomLoader.showErrorDialog(SignupActivity.this, "Password can not be empty");
                } else {
                    // The API is called at once only when READ_PHONE_STATE is already granted;
                    // otherwise the request waits for the permission flow's onGrant.
                    if (ContextCompat.checkSelfPermission(SignupActivity.this,
                            Manifest.permission.READ_PHONE_STATE)
                            == PackageManager.PERMISSION_GRANTED) {
                        callSignUpApi();
                    } else {
                        checkPermissionForImei();
                    }

                }
            }
        });
    }

    
    /**
     * Asks for READ_PHONE_STATE through PermissionWrapper, with the option to send the user to
     * settings turned on. onGrant starts the sign-up request, making this a second route into
     * callSignUpApi besides the click handler.
     */
    private void checkPermissionForImei() {
        new PermissionWrapper.Builder(this)
                .addPermissions(new String[] {Manifest.permission.READ_PHONE_STATE})
                .addPermissionRationale("Rationale message")
                .addPermissionsGoSettings(true)
                .addRequestPermissionsCallBack(new OnRequestPermissionsCallBack() {
                    @Override
                    public void onGrant() {
                        callSignUpApi();
                        Log.e("Success", "Permission was granted.");
                    }

                    @Override
                    public void onDenied(String permission) {
                        showAlertDialog();
                        Log.i("failure", "Permission was not granted.");
                    }
                })
                .build()
                .request();
    }


    /**
     * Returns true only when the whole string matches Android's built-in email address pattern;
     * the caller passes it already trimmed.
     */
    public static boolean emailMatcher(final String email) {
        return Patterns.EMAIL_ADDRESS.matcher(email).matches();
    }

    /**
     * A new dialog is built on each denial. Allow calls checkPermissionForImei again, while Cancel
     * only closes the dialog and leaves the user on the form without sending anything.
     */
    private void showAlertDialog() {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setMessage("Without phone State Permission Application may not work properly. Please allow permission");
        builder.setPositiveButton("Allow", new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {
                checkPermissionForImei();
            }
        });
        builder.setNegativeButton("Cancel", new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
            }
        });
        final AlertDialog dialog = builder.create();
        dialog.show();
    }
    
    /**
     * Sends name, email, password, phone, the referral text as "code", and device info. The loader
     * is dismissed first in each callback and in the setup catch.
     */
    private void callSignUpApi() {
        customLoader.showLoader();
        HashMap<String, String> param = new HashMap<>();
        param.put("name", signupBinding.edtUsername.getText().toString().trim());
        param.put("email", signupBinding.edtEmail.getText().toString().trim());
        param.put("password", signupBinding.edtPassword.getText().toString().trim());
        param.put("phone", signupBinding.edtNumber.getText().toString().trim());
        param.put("code", signupBinding.edtReferral.getText().toString().trim());
        param.put("device_info", AndroidUtils.getDeviceInfo(this));

        try {
            final Call<ResponseBody> call = AndroidUtils.callAPI()
                    .common(AndroidUtils.endpointName(Constant.URL_SIGNUP), param);

            call.enqueue(new retrofit2.Callback<ResponseBody>() {
                @Override
                public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                    customLoader.dismissLoader();
                    if (response.code() == 200 || response.code() == 201) {
                        if (response.body() != null) {
                            try {
                                // A body that is not JSON, or one missing "status", "data" or (on
                                // the error path) "msg", throws into the catch below and shows the
                                // generic message.
                                JSONObject jsonObject = new JSONObject(response.body().string());
                                if (jsonObject.getString("status").equals("1")) {
                                    JSONObject data = jsonObject.getJSONObject("data");
                                    // optString stores an empty string for any field missing from
                                    // "data" instead of failing; RedeemActivity and
                                    // TransactionHistoryActivity later read this user_id for their
                                    // requests.
                                    storeUserData.setString("user_id", data.optString("user_id"));
                                    storeUserData.setString("name", data.optString("name"));
                                    storeUserData.setString("email", data.optString("email"));
                                    storeUserData.setString("phone", data.optString("phone"));

                                    // finish takes sign-up off the back stack, so pressing back in
                                    // MainActivity does not return here.
                                    startActivity(new Intent(SignupActivity.this, MainActivity.class));
                                    finish();

                                } else {
                                    CustomLoader.showErrorDialog(SignupActivity.this, jsonObject.getString("msg"));
                                }
                            } catch (Exception e) {
                                e.printStackTrace();
                                CustomLoader.showErrorDialog(SignupActivity.this, "Failed to retrieve data");
                            }
                        } else {
                            CustomLoader.showErrorDialog(SignupActivity.this, "Failed to retrieve data");
                        }
                    } else {
                        CustomLoader.showErrorDialog(SignupActivity.this, "Failed to retrieve data");
                    }
                }

                @Override
                public void onFailure(Call<ResponseBody> call, Throwable t) {
                    t.printStackTrace();
                    customLoader.dismissLoader();
                    CustomLoader.showErrorDialog(SignupActivity.this, "Failed to retrieve data");
                }
            });
        } catch (NoSuchAlgorithmException | KeyManagementException e1) {
            e1.printStackTrace();
            customLoader.dismissLoader();
            CustomLoader.showErrorDialog(this, "Failed to retrieve data");
        }
    }

    @Override
    public void onBackPressed() {
        // The default behaviour runs first, and then LoginActivity is started and this screen
        // finished, so leaving by back lands on login.
        super.onBackPressed();
        startActivity(new Intent(this, LoginActivity.class));
        finish();
    }
}
