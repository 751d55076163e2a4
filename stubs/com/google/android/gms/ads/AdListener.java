package com.google.android.gms.ads;

/*
 * Stand-in for the ad SDK's AdListener: callbacks an ad reports to; each one does nothing until
 * the app overrides it.
 */
public abstract class AdListener {

    /*
     * The ad has loaded and can be shown.
     */
    public void onAdLoaded() {
    }

    /*
     * The ad could not load; the stand-in never reports this, as it needs no network.
     */
    public void onAdFailedToLoad(int errorCode) {
    }

    /*
     * A full-screen ad was closed.
     */
    public void onAdClosed() {
    }

    /*
     * The user tapped the ad, which would take them out of the app.
     */
    public void onAdLeftApplication() {
    }
}
