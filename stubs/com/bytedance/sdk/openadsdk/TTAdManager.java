package com.bytedance.sdk.openadsdk;

import android.content.Context;

/**
 * Stand-in for the ad SDK's TTAdManager (the SDK isn't to be had here).
 */
public class TTAdManager {
    /**
     * The stand-in needs no permission, so it asks for none.
     */
    public void requestPermissionIfNecessary(Context context) {
    }

    public TTAdNative createAdNative(Context context) {
        return new TTAdNative(context);
    }
}
