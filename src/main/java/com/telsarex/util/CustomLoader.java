package com.telsarex.util;

import android.app.Activity;
import android.content.DialogInterface;
import android.graphics.drawable.ColorDrawable;
import android.support.v7.app.AlertDialog;
import android.view.ContextThemeWrapper;
import android.view.View;

import com.telsarex.R;

/*
 * it is used for create global dialog for all activity
 *
 * */
public class CustomLoader {

    private AlertDialog.Builder dialogBuilder;
    private AlertDialog alertDialog;

    /*
     * it is used for create global dialog
     * for parameter its need activity context
     * set cancelable, if you need to hide dialog by button click or back button pressed
     * when dialog is not cancelable
     * and if you need to turn off dialog by background touch you can turn on it.
     * */
    public CustomLoader(Activity activityContext, boolean cancelable) {
        dialogBuilder = new AlertDialog.Builder(activityContext);
        // Inflated with a null parent because the dialog supplies the container. Layout params on
        // the root of dialog_progress are ignored.
        View dialogView = activityContext.getLayoutInflater().inflate(R.layout.dialog_progress, null);
        dialogBuilder.setView(dialogView);
        alertDialog = dialogBuilder.create();
        // A transparent window shows only the progress layout, not the default dialog frame.
        alertDialog.getWindow().setBackgroundDrawable(new ColorDrawable(android.graphics.Color.TRANSPARENT));
        //if set true then touch of background and back button is trun on
        alertDialog.setCancelable(cancelable);
    }

    /*
     * use for show global dialog in all activity
     */
    public void showLoader() {
        if (alertDialog != null) {
            // This check makes repeated showLoader calls harmless.
            if (!alertDialog.isShowing()) {
                alertDialog.show();
            }
        }
    }

    /*
     * use for hide global dialog in all activity
     */
    public void dismissLoader() {
        if (alertDialog != null) {
            // Dismissing only while showing makes a second dismissLoader call a no-op.
            if (alertDialog.isShowing()) {
                alertDialog.dismiss();
            }
        }
    }

    public static void showErrorDialog(Activity activity, String strMessage) {
        // Each call builds a new dialog, so several calls stack several dialogs.
        AlertDialog.Builder builder = new AlertDialog.Builder(new ContextThemeWrapper(activity, R.style.myAlertDialog));

        // set message of alert dialog
        builder.setMessage(strMessage);
        // on pressing OK button
        builder.setPositiveButton("OK", new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
            }
        });

        // The dialog can be closed only with the OK button.
        builder.setCancelable(false);
        // Showing Alert Message
        AlertDialog dialog = builder.create();
        dialog.show();
    }
}
