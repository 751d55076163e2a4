/*
 * Shows the signed-in user's stored id as a referral code and lets the user copy it or share an
 * invite message through the system share sheet. On creation it binds the layout, loads a banner
 * ad and starts an interstitial ad that shows itself once it loads. It then wires the back, copy
 * and invite buttons. The code is read from StoreUserData under user_id, the key LoginActivity
 * writes after a successful login.
 */
package com.telsarex.activity;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.Toast;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;
import com.telsarex.R;
import com.telsarex.databinding.InviteBinding;
import com.telsarex.util.StoreUserData;

public class InviteActivity extends AppCompatActivity {

    InviteBinding inviteBinding;
    StoreUserData storeUserData;
    InterstitialAd interstitialAd;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        inviteBinding = DataBindingUtil.setContentView(this, R.layout.activity_invite);

        inviteBinding.adView.loadAd(new AdRequest.Builder().build());

        storeUserData = new StoreUserData(this);
        // Shows whatever is stored under user_id; the copy button below skips copying when this is
        // blank.
        inviteBinding.tvInvite.setText(storeUserData.getString("user_id"));

        inviteBinding.ivBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onBackPressed();
            }
        });

        inviteBinding.ivCopy.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Reads the code back from the text view rather than from storage, so only what is
                // displayed gets copied.
                if (!inviteBinding.tvInvite.getText().toString().trim().isEmpty()) {
                    InviteActivity.setClipboard(InviteActivity.this, inviteBinding.tvInvite.getText().toString().trim());
                }
            }
        });


        interstitialAd = new InterstitialAd(this);
        interstitialAd.setAdUnitId(getResources().getString(R.string.interstitial_ad));
        // The ad unit must be set before showAd issues the load request.
        showAd();


        inviteBinding.inviteFriends.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                try {

                    // Builds the store link from the app's own package name and appends the stored
                    // referral code.
                    String text = "Earn Real Paytm and Freecharge Money..Try this amazing app which gives great rewards and referral amount everyday.\n" +
                            "Download app https://play.google.com/store/apps/details?id=" + getPackageName() + "\n" + "and join our team and my referral code is " + storeUserData.getString("user_id");

                    Intent sendIntent = new Intent();
                    sendIntent.setAction(Intent.ACTION_SEND);
                    sendIntent.putExtra(Intent.EXTRA_TEXT, text);
                    sendIntent.setType("text/plain");
                    // createChooser makes the user pick the sharing app each time; any exception
                    // here is only logged.
                    startActivity(Intent.createChooser(sendIntent, "Invite Via..."));
                } catch (Exception e) {
                    e.printStackTrace();
                }

            }
        });

    }

    /**
     * Shows the interstitial as soon as it loads. A failed load triggers a new request, and this
     * repeats on every failure until one load succeeds.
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

    /**
     * Copies the text as a plain-text clip labelled Copied Text, replacing the current clipboard
     * contents, then confirms with a short toast. It is static so any context can call it.
     */
    public static void setClipboard(Context context, String text) {
        ClipboardManager clipboard = (ClipboardManager)
                context.getSystemService(Context.CLIPBOARD_SERVICE);
        ClipData clip = ClipData.newPlainText("Copied Text", text);
        clipboard.setPrimaryClip(clip);
        Toast.makeText(context, "Referral code copied Successfully",
                Toast.LENGTH_SHORT).show();
    }
}
