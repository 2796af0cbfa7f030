// Stand-in for Google Mobile Ads, an ad service that can't be had here: called members only.
// No network: loadAd makes an ad ready at once, show uses it up and closes it at once.
package com.google.android.gms.ads;

import android.content.Context;
import android.util.Log;

public class InterstitialAd {

    static final String TAG = "Ads";

    private String adUnitId;
    private AdListener adListener;
    private boolean loaded;

    public InterstitialAd(Context context) {
    }

    public void setAdUnitId(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    public void setAdListener(AdListener adListener) {
        this.adListener = adListener;
    }

    /**
     * The request is ignored here, unlike the real SDK.
     */
    public void loadAd(AdRequest request) {
        loaded = true;
        Log.i(TAG, "interstitial loaded for " + adUnitId);
    }

    public boolean isLoaded() {
        return loaded;
    }

    public void show() {
        loaded = false;
        Log.i(TAG, "interstitial shown for " + adUnitId);
        if (adListener != null) {
            adListener.onAdClosed();
        }
    }
}
