// Stand-in for Google Mobile Ads, an ad service that can't be had here: called members only.
package com.google.android.gms.ads;

import android.content.Context;
import android.util.Log;

public class MobileAds {

    /**
     * Only logs; the real call sets up the SDK.
     */
    public static void initialize(Context context, String appId) {
        Log.i(InterstitialAd.TAG, "initialized for " + appId);
    }
}
