package com.telbenex.sdk.advert;

import android.util.Log;

import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTNativeExpressAd;

import java.util.List;

/**
 * Takes the loaded interaction ad into AdManager, renders it and shows it over the app's current
 * activity. An error or an empty list shows nothing.
 */
final class InteractionAdListener implements TTAdNative.NativeExpressAdListener {
    @Override
    public void onError(int code, String message) {
        // An error is only logged. Nothing here asks for another ad.
        Log.i("advert===", "interaction ad error " + code + ": " + message);
    }

    @Override
    public void onNativeExpressAdLoad(List<TTNativeExpressAd> ads) {
        // There is nothing to show, so the AdManager fields keep their values.
        if (ads == null || ads.isEmpty()) {
            return;
        }
        // Only the first ad is used. interactionLoaded is set once the ad is held, and
        // interactionShown only after the show call returns.
        AdManager.interactionAd = ads.get(0);
        AdManager.interactionLoaded = true;
        AdManager.interactionAd.render();
        AdManager.interactionAd.showInteractionExpressAd(ActivityHolder.activity);
        AdManager.interactionShown = true;
    }
}
