/*
 * Signs a user in by email and password. The login button validates the email format and checks
 * for a non-empty password, makes sure the phone-state permission is granted, then posts the
 * credentials with device information to the login endpoint. A status of "1" in the JSON reply
 * stores the user's id, name, email and phone in StoreUserData and opens MainActivity. Any other
 * outcome shows an error dialog through CustomLoader, and a loader is shown for the length of the
 * request.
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
import com.telsarex.databinding.LoginBinding;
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
import retrofit2.Callback;
import retrofit2.Response;

public class LoginActivity extends AppCompatActivity {

    LoginBinding loginBinding;
    CustomLoader customLoader;
    StoreUserData storeUserData;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        loginBinding = DataBindingUtil.setContentView(this, R.layout.activity_login);
        // Created once and reused: callLoginApi shows it before each request, and each outcome of
        // that request dismisses it.
        customLoader = new CustomLoader(this, false);
        storeUserData = new StoreUserData(LoginActivity.this);

        loginBinding.imgSignup.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // finish() closes this screen, so going back from signup does not return to this
                // login instance.
                startActivity(new Intent(LoginActivity.this, SignupActivity.class));
                finish();
            }
        });


        loginBinding.btnLogin.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // Checks run in order and stop at the first failure, so an invalid email is
                // reported even when the password is also empty.
                if (!emailMatcher(loginBinding.edtEmail.getText().toString().trim())) {
                    CustomLoader.showErrorDialog(LoginActivity.this, "Email is not valid");

                } else if (loginBinding.edtPassword.getText().toString().trim().isEmpty()) {
                    CustomLoader.showErrorDialog(LoginActivity.this, "Password can not be empty");

                } else {
                    // The login request is sent only when READ_PHONE_STATE is granted; otherwise
                    // the permission flow decides whether it is sent.
                    if (ContextCompat.checkSelfPermission(LoginActivity.this,
                            Manifest.permission.READ_PHONE_STATE)
                            == PackageManager.PERMISSION_GRANTED) {
                        callLoginApi();
                    } else {
                        checkPermissionForImei();
                    }
                }
            }
        });
    }


    /**
     * Asks for READ_PHONE_STATE through PermissionWrapper, with a rationale and an option to open
     * settings. A grant goes straight to login. A denial opens the alert dialog, whose Allow
     * button calls this method again, so the user can retry any number of times.
     */
    private void checkPermissionForImei() {
        new PermissionWrapper.Builder(LoginActivity.this)
                .addPermissions(new String[]{
                        Manifest.permission.READ_PHONE_STATE
                })
                .addPermissionRationale("Without this permission app may not work" +
                        " properly")
                .addPermissionsGoSettings(true)
                .addRequestPermissionsCallBack(new OnRequestPermissionsCallBack() {
                    @Override
                    public void onGrant() {
                        callLoginApi();
                        Log.e("Success", "Permission was granted.");
                    }

                    @Override
                    public void onDenied(String permission) {
                        showAlertDialog();
                        Log.i("failure", "Permission was not granted.");
                    }
                }).build().request();
    }

    /**
     * Each call shows the loader and builds a fresh form from the current field values, so edits
     * made after a failed attempt are picked up.
     */
    private void callLoginApi() {

        customLoader.showLoader();
        HashMap<String, String> map = new HashMap<>();
        map.put("email", loginBinding.edtEmail.getText().toString().trim());
        map.put("password", loginBinding.edtPassword.getText().toString().trim());
        map.put("device_info", AndroidUtils.getDeviceInfo(LoginActivity.this));
        try {
            // AndroidUtils.callAPI can throw the two security exceptions caught at the end. In
            // that case no request is made and the loader is dismissed without any dialog.
            Call<ResponseBody> call = AndroidUtils.callAPI().common(AndroidUtils.endpointName(Constant.URL_LOGIN), map);
            call.enqueue(new Callback<ResponseBody>() {
                @Override
                public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {

                    customLoader.dismissLoader();
                    // Only 200 and 201 count as success at the HTTP level; any other code, such as
                    // 401 or 500, gets the generic message without the body being read.
                    if (response.code() == 200 || response.code() == 201) {
                        if (response.body() != null) {
                            try {
                                // string() consumes the body stream, so it is read only once. A
                                // malformed reply, or a missing status or msg key, makes org.json
                                // throw JSONException, which the catch below reports as the
                                // generic failure.
                                JSONObject jsonObject = new JSONObject(response.body().string());
                                if (jsonObject.getString("status").equals("1")) {
                                    JSONObject dataObj = jsonObject.getJSONObject("data");
                                    // optString stores an empty string for any missing field
                                    // instead of failing, so a reply without phone still completes
                                    // the login.
                                    storeUserData.setString("user_id", dataObj.optString("user_id"));
                                    storeUserData.setString("name", dataObj.optString("name"));
                                    storeUserData.setString("email", dataObj.optString("email"));
                                    storeUserData.setString("phone", dataObj.optString("phone"));
                                    // finish keeps the login screen off the back stack once the
                                    // user is signed in.
                                    startActivity(new Intent(LoginActivity.this, MainActivity.class));
                                    finish();
                                } else {
                                    CustomLoader.showErrorDialog(LoginActivity.this, jsonObject.getString("msg"));
                                }
                            } catch (Exception e) {
                                e.printStackTrace();
                                CustomLoader.showErrorDialog(LoginActivity.this, "Failed to retrieve data");

                            }
                        } else {
                            CustomLoader.showErrorDialog(LoginActivity.this, "Failed to retrieve data");
                        }
                    } else {
                        CustomLoader.showErrorDialog(LoginActivity.this, "Failed to retrieve data");
                    }
                }

                // Network errors and exceptions while building or converting the request arrive
                // here instead of onResponse.
                @Override
                public void onFailure(Call<ResponseBody> call, Throwable t) {
                    t.printStackTrace();
                    customLoader.dismissLoader();
                    CustomLoader.showErrorDialog(LoginActivity.this, "Failed to retrieve data");
                }
            });
        } catch (NoSuchAlgorithmException | KeyManagementException e) {
            e.printStackTrace();
            customLoader.dismissLoader();
        }

    }

    /**
     * Uses Android's built-in email pattern and requires the whole string to match. An empty
     * string fails, and this is how an empty email field gets rejected.
     */
    public static boolean emailMatcher(String email) {
        return Patterns.EMAIL_ADDRESS.matcher(email).matches();
    }

    /**
     * Shown after a denial: Allow restarts the permission request, while Cancel only closes the
     * dialog. With Cancel, no login request is sent until the button is pressed again.
     */
    private void showAlertDialog() {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setMessage("Without phone State Permission Application may not work properly. Please allow permission");
        builder.setPositiveButton("Allow", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                checkPermissionForImei();
            }
        });

        builder.setNegativeButton("Cancel", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialogInterface, int i) {
                dialogInterface.dismiss();
            }
        });

        // created after configuring the builder so the message and buttons are applied
        AlertDialog alert = builder.create();
        alert.show();
    }
}
