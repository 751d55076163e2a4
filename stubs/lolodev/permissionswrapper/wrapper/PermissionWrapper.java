package lolodev.permissionswrapper.wrapper;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.provider.Settings;
import android.support.v4.app.ActivityCompat;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.content.ContextCompat;

import lolodev.permissionswrapper.callback.OnRequestPermissionsCallBack;

/*
 * Stand-in for the permission wrapper library: asks Android for runtime permissions through a
 * headless support Fragment and reports the answer to a callback, with an optional rationale
 * dialog and an optional trip to the app's settings page after a "never ask again".
 */
public class PermissionWrapper {

    private static final String FRAGMENT_TAG = "lolodev.permissionswrapper.RequestFragment";
    private static final int REQUEST_CODE = 42;

    private final Context context;
    private final String[] permissions;
    private final String rationale;
    private final boolean goSettings;
    private final OnRequestPermissionsCallBack callBack;

    private PermissionWrapper(Builder builder) {
        this.context = builder.context;
        this.permissions = builder.permissions;
        this.rationale = builder.rationale;
        this.goSettings = builder.goSettings;
        this.callBack = builder.callBack;
    }

    /*
     * Reports onGrant at once when everything is granted; otherwise shows the rationale first
     * (when set and Android says to) and then asks Android.
     */
    public void request() {
        if (firstMissing() == null) {
            grant();
            return;
        }
        final FragmentActivity activity = (FragmentActivity) context;
        if (rationale != null && !rationale.isEmpty() && shouldShowRationale(activity)) {
            new AlertDialog.Builder(activity)
                    .setMessage(rationale)
                    .setCancelable(false)
                    .setPositiveButton(android.R.string.ok, new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            ask(activity);
                        }
                    })
                    .show();
        } else {
            ask(activity);
        }
    }

    /*
     * Adds the headless fragment, which then asks Android for the permissions.
     */
    private void ask(FragmentActivity activity) {
        RequestFragment fragment = new RequestFragment();
        fragment.wrapper = this;
        activity.getSupportFragmentManager().beginTransaction()
                .add(fragment, FRAGMENT_TAG)
                .commitNowAllowingStateLoss();
        fragment.requestPermissions(permissions, REQUEST_CODE);
    }

    /*
     * Handles Android's answer: all granted reports onGrant; otherwise the first refused
     * permission is reported, after opening the settings page when it can no longer be asked.
     */
    private void onResult(Activity activity) {
        String refused = firstMissing();
        if (refused == null) {
            grant();
            return;
        }
        if (goSettings && !ActivityCompat.shouldShowRequestPermissionRationale(activity, refused)) {
            openSettings(activity);
        }
        deny(refused);
    }

    private String firstMissing() {
        for (String permission : permissions) {
            if (ContextCompat.checkSelfPermission(context, permission)
                    != PackageManager.PERMISSION_GRANTED) {
                return permission;
            }
        }
        return null;
    }

    private boolean shouldShowRationale(Activity activity) {
        for (String permission : permissions) {
            if (ActivityCompat.shouldShowRequestPermissionRationale(activity, permission)) {
                return true;
            }
        }
        return false;
    }

    private void openSettings(Activity activity) {
        Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS,
                Uri.fromParts("package", activity.getPackageName(), null));
        try {
            activity.startActivity(intent);
        } catch (ActivityNotFoundException e) {
            // No settings screen to open: the refusal is still reported.
        }
    }

    private void grant() {
        if (callBack != null) {
            callBack.onGrant();
        }
    }

    private void deny(String permission) {
        if (callBack != null) {
            callBack.onDenied(permission);
        }
    }

    /*
     * Headless fragment that asks for the permissions and receives Android's answer, which
     * FragmentActivity routes to it; it removes itself once answered. Android may recreate it
     * without a wrapper (after the activity is restored), and then it only removes itself.
     */
    public static class RequestFragment extends Fragment {

        PermissionWrapper wrapper;

        public RequestFragment() {
        }

        @Override
        public void onRequestPermissionsResult(int requestCode, String[] permissions,
                                               int[] grantResults) {
            super.onRequestPermissionsResult(requestCode, permissions, grantResults);
            if (requestCode != REQUEST_CODE) {
                return;
            }
            FragmentActivity activity = getActivity();
            getFragmentManager().beginTransaction().remove(this).commitAllowingStateLoss();
            PermissionWrapper answered = wrapper;
            wrapper = null;
            if (answered != null) {
                answered.onResult(activity);
            }
        }
    }

    /*
     * Collects the permissions, the optional rationale text, the settings option and the
     * callback.
     */
    public static class Builder {

        private final Context context;
        private String[] permissions;
        private String rationale;
        private boolean goSettings;
        private OnRequestPermissionsCallBack callBack;

        public Builder(Context context) {
            this.context = context;
        }

        public Builder addPermissions(String[] permissions) {
            this.permissions = permissions;
            return this;
        }

        public Builder addPermissionRationale(String rationale) {
            this.rationale = rationale;
            return this;
        }

        public Builder addPermissionsGoSettings(boolean goSettings) {
            this.goSettings = goSettings;
            return this;
        }

        public Builder addRequestPermissionsCallBack(OnRequestPermissionsCallBack callBack) {
            this.callBack = callBack;
            return this;
        }

        public PermissionWrapper build() {
            return new PermissionWrapper(this);
        }
    }
}
