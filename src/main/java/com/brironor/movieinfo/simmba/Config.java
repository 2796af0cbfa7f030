package com.brironor.movieinfo.simmba;

/**
 * App-wide switches.
 */
public class Config {

    /**
     * Ads are shown in this app.
     */
    public static boolean isAdsAllowed() {
        // Fixed at true; nothing here reads a setting.
        return true;
    }
}
