package lolodev.permissionswrapper.callback;

/*
 * Stand-in for the permission wrapper library's callback: told once whether the asked
 * permissions were all granted or which one was refused.
 */
public interface OnRequestPermissionsCallBack {

    /*
     * Every asked permission is granted.
     */
    void onGrant();

    /*
     * The given permission (the first refused one) was not granted.
     */
    void onDenied(String permission);
}
