package com.github.fernandodev.easyratingdialog.library;

import android.app.AlertDialog;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;

/*
 * Stand-in for the rating-prompt library's dialog: a plain alert that asks the user to rate the
 * app and opens its store page on "Rate".
 */
public class EasyRatingDialog {

    private final Context context;

    public EasyRatingDialog(Context context) {
        this.context = context;
    }

    /*
     * Nothing to count here: the calling activity keeps its own launch count and decides when to
     * call showAnyway().
     */
    public void onStart() {
    }

    /*
     * Shows the prompt now: "Rate" opens the store page, "Later" just closes it.
     */
    public void showAnyway() {
        new AlertDialog.Builder(context)
                .setTitle("Rate this app")
                .setMessage("If you enjoy this app, please take a moment to rate it.")
                .setPositiveButton("Rate", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        openStorePage();
                    }
                })
                .setNegativeButton("Later", null)
                .show();
    }

    /*
     * Opens the app's store page; a device with nothing to open it is left as it is.
     */
    private void openStorePage() {
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(
                "https://play.google.com/store/apps/details?id=" + context.getPackageName()));
        try {
            context.startActivity(intent);
        } catch (ActivityNotFoundException e) {
            // No browser or store app: nothing to do.
        }
    }
}
