// Stand-in for the ad service: no ad ever loads by itself. Only a test's own call to
// setLoaded marks an interstitial loaded; the callbacks are kept so a test can fire them.
package com.appodeal.ads;

import android.app.Activity;

public class Appodeal {

    public static final int INTERSTITIAL = 3;

    public static String appKey;
    public static int adTypes;
    public static InterstitialCallbacks interstitialCallbacks;
    private static int loaded;

    public static void disableLocationPermissionCheck() {
    }

    public static void disableWriteExternalStoragePermissionCheck() {
    }

    public static void initialize(Activity activity, String appKey, int adTypes, boolean consent) {
        Appodeal.appKey = appKey;
        Appodeal.adTypes = adTypes;
    }

    public static void setLoaded(int adTypes, boolean isLoaded) {
        loaded = isLoaded ? loaded | adTypes : loaded & ~adTypes;
    }

    public static boolean isLoaded(int adTypes) {
        return (loaded & adTypes) != 0;
    }

    /**
     * Shows nothing and fires no callback, unlike the Appodeal SDK, which displays the ad and
     * reports through the registered callbacks.
     */
    public static boolean show(Activity activity, int adTypes) {
        boolean shown = isLoaded(adTypes);
        setLoaded(adTypes, false);
        return shown;
    }

    public static void setInterstitialCallbacks(InterstitialCallbacks callbacks) {
        interstitialCallbacks = callbacks;
    }
}
