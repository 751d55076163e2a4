/*
 * Runs a three-wheel slot screen that turns each finished spin into pending points, shows
 * interstitial ads, and syncs balances with a server. A spin tap scrolls all three wheels. The
 * shared scroll listener waits until every wheel has stopped, maps each wheel's item to a small
 * value, and loads an interstitial. Closing that ad runs fly-to-wallet animations that add the
 * three values to "pending_balance", while a stored ad counter decides when leaving the app
 * through an ad sends the pending amount to the add-coin endpoint. The interstitial's unit id is
 * set by getAdId, and balance text is refreshed from callBalanceApi and on return from the wallet
 * screen.
 */
package com.telsarex.activity;

import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.util.Log;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationSet;
import android.view.animation.TranslateAnimation;
import android.widget.Toast;

import com.github.fernandodev.easyratingdialog.library.EasyRatingDialog;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;
import com.telsarex.R;
import com.telsarex.adapter.SlotMachineCustomAdapter;
import com.telsarex.databinding.MainBinding;
import com.telsarex.util.AndroidUtils;
import com.telsarex.util.Constant;
import com.telsarex.util.CustomLoader;
import com.telsarex.util.StoreUserData;
import com.telsarex.wheel.OnWheelScrollListener;
import com.telsarex.wheel.WheelView;

import java.io.IOException;
import java.security.KeyManagementException;
import java.security.NoSuchAlgorithmException;
import java.util.HashMap;
import java.util.Random;

import okhttp3.ResponseBody;

import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class MainActivity extends AppCompatActivity {

    /**
     * Request code for the wallet screen; onActivityResult matches it to reload the stored
     * balance.
     */
    private static final int WALLET_FLAG = 10;
    StoreUserData storeUserData;
    CustomLoader customLoader;
    MainBinding mainBinding;
    InterstitialAd interstitialAd, firstAd;
    /**
     * Storage key for the number of interstitials shown; showFullAd reads it to choose between the
     * reward animation (below 29) and the add-coin payout (at 29).
     */
    private String adCounter = "adCounter";
    TranslateAnimation animationWheel1, animationWheel2, animationWheel3, walletAnimation;
    AnimationSet animationSet;
    /**
     * Centers of the three wheels and of the balance target in parent coordinates, filled after
     * layout and used as start and end points by the translate animations.
     */
    float wheel_1_X, wheel_1_Y, wheel_2_X, wheel_2_Y, wheel_3_X, wheel_3_Y, balance_X, balance_Y;
    /**
     * Values of the last finished spin from getValue; the wallet animation sums them into the
     * pending balance.
     */
    int value_wheel_1, value_wheel_2, value_wheel_3;
    /**
     * wheelScrolled is true from the first wheel starting until all wheels stop, and blocks new
     * spins meanwhile.
     */
    private boolean wheelScrolled = false, didAdLeft;
    /**
     * Number of wheels still scrolling; raised on each start and lowered on each finish, so only
     * the last wheel to stop triggers scoring.
     */
    private int wheelsTurning;
    MediaPlayer player;
    private EasyRatingDialog easyRatingDialog;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mainBinding = DataBindingUtil.setContentView(MainActivity.this, R.layout.activity_main);
        mainBinding.adView.loadAd(new AdRequest.Builder().build());
        storeUserData = new StoreUserData(this);
        customLoader = new CustomLoader(this, false);
        interstitialAd = new InterstitialAd(this);
        firstAd = new InterstitialAd(this);
        firstAd.setAdUnitId(getResources().getString(R.string.interstitial_ad));
        // Loads a separate interstitial at once and shows it when ready, independent of the spin
        // flow.
        showFirstAd();
        animationSet = new AnimationSet(true);
        player = MediaPlayer.create(this, R.raw.slot_machine);
        // A missing stored balance reads as an empty string and is shown as "0".
        if (storeUserData.getString("current_balance").equals("")) {
            mainBinding.tvMainBalance.setText("0");
        } else {
            mainBinding.tvMainBalance.setText(storeUserData.getString("current_balance"));
        }
        mainBinding.tvPendingBalance.setText("" + storeUserData.getInt("pending_balance"));
        storeUserData.setBoolean("is_loged_in", true);
        easyRatingDialog = new EasyRatingDialog(this);
        initWheel(mainBinding.wheel1);
        initWheel(mainBinding.wheel2);
        initWheel(mainBinding.wheel3);
        mainBinding.spinNow.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // While a spin is running the tap only shows a toast; otherwise all three wheels
                // are scrolled together and the listener counts them.
                if (!wheelScrolled) {
                    mixWheel(mainBinding.wheel1);
                    mixWheel(mainBinding.wheel2);
                    mixWheel(mainBinding.wheel3);
                } else {
                    Toast.makeText(MainActivity.this, "Please wait", Toast.LENGTH_SHORT).show();
                }
            }
        });
        mainBinding.inviteBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(MainActivity.this, InviteActivity.class));
            }
        });
        mainBinding.llWallet.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Started for a result so that onActivityResult can reload the balance when the
                // wallet screen closes.
                startActivityForResult(new Intent(MainActivity.this, WalletActivity.class), WALLET_FLAG);
            }
        });
        // Posted so the values are read after layout, when getX and getWidth are set; width/2 is
        // integer division, so a 101-pixel wheel at x 20 gives a center of 70.
        mainBinding.wheel1.post(new Runnable() {
            @Override
            public void run() {
                wheel_1_X = mainBinding.wheel1.getX() + mainBinding.wheel1.getWidth() / 2;
                wheel_1_Y = mainBinding.wheel1.getY() + mainBinding.wheel1.getHeight() / 2;
                Log.d("Points : ", "Wheel 1 : " + wheel_1_X + "," + wheel_1_Y);
            }
        });
        mainBinding.wheel2.post(new Runnable() {
            @Override
            public void run() {
                wheel_2_X = mainBinding.wheel2.getX() + mainBinding.wheel2.getWidth() / 2;
                wheel_2_Y = mainBinding.wheel2.getY() + mainBinding.wheel2.getHeight() / 2;
                Log.d("Points : ", "Wheel 2 : " + wheel_2_X + "," + wheel_2_Y);
            }
        });
        mainBinding.wheel3.post(new Runnable() {
            @Override
            public void run() {
                wheel_3_X = mainBinding.wheel3.getX() + mainBinding.wheel3.getWidth() / 2;
                wheel_3_Y = mainBinding.wheel3.getY() + mainBinding.wheel3.getHeight() / 2;
                Log.d("Points : ", "Wheel 3 : " + wheel_3_X + "," + wheel_3_Y);
            }
        });
        // Center of the target view that the wallet animation flies to.
        mainBinding.location.post(new Runnable() {
            @Override
            public void run() {
                balance_X = mainBinding.location.getX() + mainBinding.location.getWidth() / 2;
                balance_Y = mainBinding.location.getY() + mainBinding.location.getHeight() / 2;
                Log.d("Points : ", "Balance : " + balance_X + "," + balance_Y);
            }
        });

        mainBinding.contactUsBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                String mail = "contact@mail.example";
                final Intent emailIntent = new Intent(android.content.Intent.ACTION_SENDTO, Uri.parse("mailto:" + mail));
                startActivity(Intent.createChooser(emailIntent, "Send Email"));
            }
        });

        // Both network calls start here; the spin ad can only load once getAdId has set the
        // interstitial's unit id.
        callBalanceApi();
        getAdId();

        mainBinding.rateBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=" + getPackageName())));
            }
        });

    }

    /**
     * On a failed load it requests again at once, so it keeps retrying until an ad loads; a loaded
     * ad is shown straight away.
     */
    private void showFirstAd() {
        firstAd.loadAd(new AdRequest.Builder().build());
        firstAd.setAdListener(new AdListener() {
            @Override
            public void onAdFailedToLoad(int i) {
                super.onAdFailedToLoad(i);
                firstAd.loadAd(new AdRequest.Builder().build());
            }

            @Override
            public void onAdLoaded() {
                super.onAdLoaded();
                firstAd.show();
            }
        });
    }

    private void openRateDialog() {

        easyRatingDialog.showAnyway();

    }

    @Override
    protected void onStart() {
        super.onStart();
        easyRatingDialog.onStart();
        Log.d("TestData", "Data : " + storeUserData.getInt(Constant.SHOW_RATING));
        // The stored count rises by one on each start and the dialog appears when it would reach
        // 3, then resets to 0: starts with counts 0 and 1 only store 1 and 2, and the third start
        // shows it.
        if (storeUserData.getInt(Constant.SHOW_RATING) + 1 == 3) {
            storeUserData.setInt(Constant.SHOW_RATING, 0);
            easyRatingDialog.showAnyway();
        } else {
            storeUserData.setInt(Constant.SHOW_RATING, storeUserData.getInt(Constant.SHOW_RATING) + 1);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Frees the spin sound player created in onCreate.
        player.release();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The stored balance is reloaded whatever the result code is, since the wallet screen may
        // have changed it.
        if (requestCode == WALLET_FLAG) {
            mainBinding.tvMainBalance.setText(storeUserData.getString("current_balance"));
        }
    }

    /**
     * Posts user_id and device info to the balance endpoint; with status "1" the returned balance
     * is shown and stored as "current_balance", and otherwise the server's msg is shown.
     */
    private void callBalanceApi() {
        customLoader.showLoader();
        HashMap<String, String> params = new HashMap<>();
        params.put("user_id", storeUserData.getString("user_id"));
        params.put("device_info", AndroidUtils.getDeviceInfo(MainActivity.this));
        try {
            // callAPI can fail with the two security exceptions caught below, in which case no
            // request is sent and the loader is closed there.
            Call<ResponseBody> call = AndroidUtils.callAPI().common(AndroidUtils.endpointName(Constant.URL_BALANCE), params);

            call.enqueue(new Callback<ResponseBody>() {
                @Override
                public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                    customLoader.dismissLoader();
                    // Only 200 or 201 with a body is parsed; any other code, unparsable JSON or
                    // missing key ends in the same generic error dialog.
                    if ((response.code() == 200 || response.code() == 201) && response.body() != null) {
                        try {
                            JSONObject jsonObject = new JSONObject(response.body().string());
                            if (jsonObject.getString("status").equals("1")) {
                                mainBinding.tvMainBalance.setText(jsonObject.getString("balance"));
                                storeUserData.setString("current_balance", jsonObject.getString("balance"));
                            } else {
                                CustomLoader.showErrorDialog(MainActivity.this, jsonObject.getString("msg"));
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                            CustomLoader.showErrorDialog(MainActivity.this, "Failed to retrieve data");
                        }
                    } else {
                        CustomLoader.showErrorDialog(MainActivity.this, "Failed to retrieve data");
                    }
                }

                @Override
                public void onFailure(Call<ResponseBody> call, Throwable t) {
                    customLoader.dismissLoader();
                    t.printStackTrace();
                    CustomLoader.showErrorDialog(MainActivity.this, "Failed to retrieve data");
                }
            });
        } catch (NoSuchAlgorithmException | KeyManagementException e1) {
            e1.printStackTrace();
            customLoader.dismissLoader();
            CustomLoader.showErrorDialog(MainActivity.this, "Failed to retrieve data");
        }
    }

    //Initiating the wheel view.
    private void initWheel(WheelView wheel) {
        // Each wheel is cyclic, disabled and given its own adapter, and starts on a random item
        // from 0 to 9; all three share one scroll listener.
        wheel.setCyclic(true);
        wheel.setEnabled(false);
        SlotMachineCustomAdapter wheelAdapter = new SlotMachineCustomAdapter(this);
        wheel.setViewAdapter(wheelAdapter);
        wheel.setCurrentItem((int) (Math.random() * 10));
        wheel.addScrollingListener(wheelScrollListener);
    }

    private OnWheelScrollListener wheelScrollListener = new OnWheelScrollListener() {
        @Override
        public void onScrollingStarted(WheelView wheel) {
            // Any wheel starting marks the spin as running.
            wheelScrolled = true;
            wheelsTurning++;
        }

        @Override
        public void onScrollingFinished(WheelView wheel) {
            // With three wheels started the counter goes 3 to 2 to 1 on the first two stops, which
            // return early; the third stop reaches 0 and scores the spin.
            if (--wheelsTurning > 0) {
                return;
            }
            // The current item is offset by 2 before mapping, so item 0 maps from 2 and item 1
            // from 3.
            value_wheel_1 = getValue(mainBinding.wheel1.getCurrentItem() + 2);
            value_wheel_2 = getValue(mainBinding.wheel2.getCurrentItem() + 2);
            value_wheel_3 = getValue(mainBinding.wheel3.getCurrentItem() + 2);

            mainBinding.tvWheel1.setText("" + value_wheel_1);
            mainBinding.tvWheel2.setText("" + value_wheel_2);
            mainBinding.tvWheel3.setText("" + value_wheel_3);
            // The spin flag is cleared only after the ad load is requested, so a tap during
            // scoring is still refused.
            showFullAd();
            wheelScrolled = false;
        }
    };

    //Spinning the wheel by a random distance.
    private void mixWheel(WheelView wheel) {
        // The sound restarts only if it isn't already playing, so three calls per spin start it
        // once.
        if (!player.isPlaying()) {
            player.start();
        }
        // Each wheel moves back between 301 and 350 items over 4000 ms; the exact distance decides
        // where it stops.
        wheel.scroll((int) (Math.random() * 50) - 350, 4000);
    }

    //Special logic to get the exact value produced by the wheel.
    private int getValue(int value) {
        // Values above 9 fall to their parity, 0 or 1, and then any even value maps to 0 and an
        // odd one to (value+1)/2: 3 gives 2, 9 gives 5, 11 becomes 1 and gives 1, and 10 becomes 0
        // and gives 0, so results run from 0 to 5.
        if (value > 9)
            value = value % 2;
        return (value % 2 == 0) ? 0 : (value + 1) / 2;
    }

    /**
     * Loads an interstitial after each finished spin while the loader is shown; the listener
     * decides on close, load and click-out how the spin is rewarded.
     */
    private void showFullAd() {
        customLoader.showLoader();
        interstitialAd.loadAd(new AdRequest.Builder().build());
        interstitialAd.setAdListener(new AdListener() {
            @Override
            public void onAdClosed() {
                super.onAdClosed();
                didAdLeft = false;
                // Below 29 the three wheel values fly to the middle wheel and then to the wallet.
                // At 29 no animation runs, so the spin adds no pending points.
                if (storeUserData.getInt(adCounter) < 29) {
                    setFirstAnimation();
                    setSecondAnimation();
                    setThirdAnimation();
                    setWalletAnimation();
                    animationSet.start();
                    animationSet.startNow();
                }
            }

            @Override
            public void onAdFailedToLoad(int i) {
                super.onAdFailedToLoad(i);
                customLoader.dismissLoader();
                Toast.makeText(MainActivity.this, "Please try again", Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onAdLeftApplication() {
                super.onAdLeftApplication();
                if (!didAdLeft) {
                    // Only at a counter of exactly 29 does leaving the app through the ad reset
                    // the counter to 0, count this ad as 1 and send the pending amount to the
                    // server.
                    if (storeUserData.getInt(adCounter) == 29) {
                        storeUserData.setInt(adCounter, 0);
                        updateAdCounter();
                        callAddCoinApi();
                    }
                }
            }

            @Override
            public void onAdLoaded() {
                super.onAdLoaded();
                customLoader.dismissLoader();
                interstitialAd.show();
                // The counter rises on each shown ad while below 29: at 28 an ad raises it to 29,
                // and that same ad's close already skips the animation.
                if (storeUserData.getInt(adCounter) < 29) {
                    updateAdCounter();
                }
            }
        });
    }

    private void setWalletAnimation() {
        // Moves the sum label from the middle wheel's center to the balance target over one
        // second; it is attached to tvWallet only when the last of the three wheel animations
        // ends.
        walletAnimation = new TranslateAnimation(wheel_2_X, balance_X, wheel_2_Y, balance_Y);
        walletAnimation.setDuration(1000);
        walletAnimation.setFillAfter(true);
        walletAnimation.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {
                //Set the wallet text here which is cent in wheel1 + cent in wheel2 + cent in wheel3
                mainBinding.tvWallet.setText("" + (value_wheel_1 + value_wheel_2 + value_wheel_3));
                // The label shows the sum of the three wheel values for this spin, e.g. 2+0+5
                // shows 7.
                mainBinding.tvWallet.setVisibility(View.VISIBLE);
            }

            @Override
            public void onAnimationEnd(Animation animation) {
                mainBinding.tvWallet.setAnimation(null);
                mainBinding.tvWallet.setVisibility(View.GONE);
                //Increment total value inside text.Previous value + value of three wheel.
                mainBinding.tvPendingBalance.setText("" +
                        (storeUserData.getInt("pending_balance") +
                                value_wheel_1 + value_wheel_2 + value_wheel_3));
                // The same sum is added to the stored pending balance, so the shown and stored
                // totals move together.
                storeUserData.setInt("pending_balance", storeUserData.getInt("pending_balance") +
                        value_wheel_1 + value_wheel_2 + value_wheel_3);
            }

            @Override
            public void onAnimationRepeat(Animation animation) {
            }
        });
    }

    private void setFirstAnimation() {
        // Moves the first wheel's value from its center to the middle wheel's center over one
        // second, keeping the end position.
        animationWheel1 = new TranslateAnimation(wheel_1_X, wheel_2_X, wheel_1_Y, wheel_2_Y);
        animationWheel1.setDuration(1000);
        animationWheel1.setFillAfter(true);
        animationWheel1.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {
                mainBinding.tvWheel1.setVisibility(View.VISIBLE);
            }

            @Override
            public void onAnimationEnd(Animation animation) {
                mainBinding.tvWheel1.setAnimation(null);
                mainBinding.tvWheel1.setVisibility(View.GONE);
                // Whichever of the three wheel animations ends last sees the other two ended and
                // starts the wallet step.
                if (animationWheel2.hasEnded() && animationWheel3.hasEnded()) {
                    mainBinding.tvWallet.setAnimation(walletAnimation);
                }
            }

            @Override
            public void onAnimationRepeat(Animation animation) {
            }
        });
        mainBinding.tvWheel1.setAnimation(animationWheel1);
        animationSet.addAnimation(animationWheel1);
    }

    private void setSecondAnimation() {
        // The middle value starts and ends at the same point, so it stays in place for the second
        // while the others arrive.
        animationWheel2 = new TranslateAnimation(wheel_2_X, wheel_2_X, wheel_2_Y, wheel_2_Y);
        animationWheel2.setDuration(1000);
        animationWheel2.setFillAfter(true);
        animationWheel2.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {
                mainBinding.tvWheel2.setVisibility(View.VISIBLE);
            }

            @Override
            public void onAnimationEnd(Animation animation) {
                mainBinding.tvWheel2.setAnimation(null);
                mainBinding.tvWheel2.setVisibility(View.GONE);
                if (animationWheel1.hasEnded() && animationWheel3.hasEnded()) {
                    mainBinding.tvWallet.setAnimation(walletAnimation);
                }
            }

            @Override
            public void onAnimationRepeat(Animation animation) {
            }
        });
        mainBinding.tvWheel2.setAnimation(animationWheel2);
        animationSet.addAnimation(animationWheel2);
    }

    private void setThirdAnimation() {
        // Moves the third wheel's value to the middle wheel's center, like the first.
        animationWheel3 = new TranslateAnimation(wheel_3_X, wheel_2_X, wheel_3_Y, wheel_2_Y);
        animationWheel3.setDuration(1000);
        animationWheel3.setFillAfter(true);
        animationWheel3.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {
                mainBinding.tvWheel3.setVisibility(View.VISIBLE);
            }

            @Override
            public void onAnimationEnd(Animation animation) {
                mainBinding.tvWheel3.setAnimation(null);
                mainBinding.tvWheel3.setVisibility(View.GONE);
                if (animationWheel1.hasEnded() && animationWheel2.hasEnded()) {
                    mainBinding.tvWallet.setAnimation(walletAnimation);
                }
            }

            @Override
            public void onAnimationRepeat(Animation animation) {
            }
        });
        mainBinding.tvWheel3.setAnimation(animationWheel3);
        animationSet.addAnimation(animationWheel3);
    }

    private void callAddCoinApi() {
        customLoader.showLoader();
        // nextInt(899) gives 0 to 898, so the random part ranges from 100 to 998.
        int randomNumber = new Random().nextInt(899) + 100;
        String key = "YOUR_SIGNATURE_KEY";
        // The transaction id joins user id, that random number and the current time in ms, e.g.
        // "42_517_1700000000000".
        String tnx_id = storeUserData.getString("user_id") + "_" + randomNumber + "_" + System.currentTimeMillis();
        // The signature input is user id, key and transaction id joined by dashes, which
        // AndroidUtils.convertPassMd5 turns into the sig parameter.
        String sig_string = storeUserData.getString("user_id") + "-" + key + "-" + tnx_id;
        String sig = AndroidUtils.convertPassMd5(sig_string);
        // The pending label, with the given character stripped, is read as points and divided by
        // 100, so "250" is sent as 2.5.
        float amount = Float.parseFloat(mainBinding.tvPendingBalance.getText().toString().trim().replaceAll("\u00a2", "").trim()) / 100;
        HashMap<String, String> params = new HashMap<>();
        params.put("user_id", storeUserData.getString("user_id"));
        params.put("tnx_id", tnx_id);
        params.put("sig", sig);
        params.put("amount", String.valueOf(amount));
        params.put("title", "Task Complete");
        params.put("device_info", AndroidUtils.getDeviceInfo(MainActivity.this));
        try {
            Call<ResponseBody> call = AndroidUtils.callAPI().common(AndroidUtils.endpointName(Constant.URL_ADD_COIN), params);
            call.enqueue(new Callback<ResponseBody>() {
                @Override
                public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                    customLoader.dismissLoader();
                    if ((response.code() == 200 || response.code() == 201) && response.body() != null) {
                        try {
                            JSONObject jsonObject = new JSONObject(response.body().string());
                            if (jsonObject.getString("status").equals("1")) {
                                // Only a status of "1" clears the pending balance and reloads the
                                // server balance; any error keeps the pending points for a later
                                // payout.
                                storeUserData.setInt("pending_balance", 0);
                                mainBinding.tvPendingBalance.setText("0");
                                callBalanceApi();
                            } else {
                                CustomLoader.showErrorDialog(MainActivity.this, jsonObject.getString("msg"));
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                            CustomLoader.showErrorDialog(MainActivity.this, "Failed to retrieve data");
                        }
                    } else {
                        CustomLoader.showErrorDialog(MainActivity.this, "Failed to retrieve data");
                    }
                }

                @Override
                public void onFailure(Call<ResponseBody> call, Throwable t) {
                    t.printStackTrace();
                    customLoader.dismissLoader();
                    CustomLoader.showErrorDialog(MainActivity.this, "Failed to retrieve data");
                }
            });
        } catch (NoSuchAlgorithmException | KeyManagementException e1) {
            e1.printStackTrace();
            customLoader.dismissLoader();
            CustomLoader.showErrorDialog(MainActivity.this, "Failed to retrieve data");
        }
    }

    /**
     * Raises the stored ad counter by one, up to a limit of 30.
     */
    public void updateAdCounter() {
        if (storeUserData.getInt(adCounter) < 30) {
            storeUserData.setInt(adCounter, storeUserData.getInt(adCounter) + 1);
        }
    }

    private void getAdId() {
        customLoader.showLoader();
        try {
            // Asks the ad endpoint for a unit id for this package and decodes the body with
            // AndroidUtils.decodeString.
            Call<ResponseBody> call = AndroidUtils.callAdAPI().get_ad_id(AndroidUtils.endpointName(Constant.URL_AD), getPackageName());
            call.enqueue(new Callback<ResponseBody>() {
                @Override
                public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                    customLoader.dismissLoader();
                    if ((response.code() == 200 || response.code() == 201) && response.body() != null) {
                        try {
                            Constant.API_AdId = AndroidUtils.decodeString(response.body().string());
                            // A decoded id longer than 10 characters is used; a shorter one, a
                            // read error, a bad response or a failed call all fall back to the
                            // resource id, so the interstitial gets a unit id on every path.
                            if (Constant.API_AdId.length() > 10) {
                                interstitialAd.setAdUnitId(Constant.API_AdId);
                            } else {
                                interstitialAd.setAdUnitId(getResources().getString(R.string.interstitial_ad));
                            }
                        } catch (IOException e) {
                            interstitialAd.setAdUnitId(getResources().getString(R.string.interstitial_ad));
                            e.printStackTrace();
                        }
                    } else {
                        interstitialAd.setAdUnitId(getResources().getString(R.string.interstitial_ad));
                    }
                }

                @Override
                public void onFailure(Call<ResponseBody> call, Throwable t) {
                    customLoader.dismissLoader();
                    interstitialAd.setAdUnitId(getResources().getString(R.string.interstitial_ad));
                }
            });
        } catch (NoSuchAlgorithmException | KeyManagementException e) {
            customLoader.dismissLoader();
            interstitialAd.setAdUnitId(getResources().getString(R.string.interstitial_ad));
            e.printStackTrace();
        }
    }
}
