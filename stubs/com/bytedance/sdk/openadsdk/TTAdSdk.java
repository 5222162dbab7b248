package com.bytedance.sdk.openadsdk;

import android.content.Context;
import android.util.Log;

/**
 * Stand-in for the ad SDK's entry point (the SDK isn't to be had here): init logs the app it
 * serves, and getAdManager hands out the one TTAdManager.
 */
public class TTAdSdk {
    private static final TTAdManager AD_MANAGER = new TTAdManager();

    public static void init(Context context, TTAdConfig config) {
        Log.i("TTAdSdk", "ad SDK stand-in for app " + config.appId + " (" + config.appName + ")");
    }

    public static TTAdManager getAdManager() {
        return AD_MANAGER;
    }
}
