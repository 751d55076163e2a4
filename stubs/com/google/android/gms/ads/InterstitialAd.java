package com.google.android.gms.ads;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

/*
 * Stand-in for the ad SDK's full-screen ad: no network; a load always succeeds on the next turn
 * of the main thread, and show() puts up a plain full-screen dialog built in code.
 */
public class InterstitialAd {

    private final Context context;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private String adUnitId;
    private AdListener adListener;
    private boolean loading;
    private Dialog dialog;

    public InterstitialAd(Context context) {
        this.context = context;
    }

    public void setAdUnitId(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    public void setAdListener(AdListener adListener) {
        this.adListener = adListener;
    }

    /*
     * Reports onAdLoaded from the main thread; the listener is read when that post runs, so one
     * set right after loadAd still hears it. A load while one is pending is ignored.
     */
    public void loadAd(AdRequest adRequest) {
        // Unlike the SDK, which throws IllegalStateException when loadAd comes before an ad unit
        // id is set, this stub never reads adUnitId.
        if (loading) {
            return;
        }
        loading = true;
        handler.post(new Runnable() {
            @Override
            public void run() {
                loading = false;
                if (adListener != null) {
                    adListener.onAdLoaded();
                }
            }
        });
    }

    /*
     * Shows the ad full screen: tapping the ad reports onAdLeftApplication and leaves it open;
     * Close or back dismisses it and reports onAdClosed once. Does nothing for a finishing
     * activity or while the ad is already up.
     */
    public void show() {
        // Unlike the SDK, which shows nothing until an ad has loaded, this stub shows the dialog
        // even with no loadAd before it.
        if (context instanceof Activity) {
            Activity activity = (Activity) context;
            if (activity.isFinishing() || activity.isDestroyed()) {
                return;
            }
        }
        if (dialog != null && dialog.isShowing()) {
            return;
        }

        final Dialog adDialog = new Dialog(context, android.R.style.Theme_Black_NoTitleBar_Fullscreen);
        int padding = (int) (16 * context.getResources().getDisplayMetrics().density + 0.5f);

        LinearLayout root = new LinearLayout(context);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setBackgroundColor(Color.rgb(0x20, 0x20, 0x20));
        root.setPadding(padding, padding, padding, padding);

        TextView ad = new TextView(context);
        ad.setText("Advertisement");
        ad.setTextColor(Color.WHITE);
        ad.setTextSize(32);
        ad.setGravity(Gravity.CENTER);
        ad.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (adListener != null) {
                    adListener.onAdLeftApplication();
                }
            }
        });
        root.addView(ad, new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT, 0, 1f));

        Button close = new Button(context);
        close.setText("Close");
        close.setTextColor(Color.BLACK);
        close.setBackgroundColor(Color.rgb(0xFF, 0xC1, 0x07));
        close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                adDialog.dismiss();
            }
        });
        root.addView(close, new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));

        adDialog.setContentView(root);
        adDialog.setCancelable(true);
        adDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialogInterface) {
                if (dialog == adDialog) {
                    dialog = null;
                    if (adListener != null) {
                        adListener.onAdClosed();
                    }
                }
            }
        });
        dialog = adDialog;
        adDialog.show();
    }
}
