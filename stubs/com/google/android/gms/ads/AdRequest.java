package com.google.android.gms.ads;

/*
 * Stand-in for the ad SDK's AdRequest: no network, no targeting; it only carries a request from
 * the Builder to loadAd.
 */
public class AdRequest {

    AdRequest() {
    }

    /*
     * Builds an empty request.
     */
    public static class Builder {

        public AdRequest build() {
            return new AdRequest();
        }
    }
}
