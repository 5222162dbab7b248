/*
 * Receives the splash ad load result from AdManager.loadSplashAd. An error or the 60-second
 * timeout clears the container and goes to SplashActivity. A loaded ad's view replaces the
 * container's contents and gets a SplashInteractionListener, which reads this object's fields once
 * the ad ends. Each outcome resets AdManager.splashLoading.
 */
package com.telbenex.sdk.advert;

import android.app.Activity;
import android.util.Log;
import android.view.View;
import android.widget.FrameLayout;

import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTSplashAd;

final class SplashLoadListener implements TTAdNative.SplashAdListener {
    final FrameLayout container;
    final String interactionId;
    /**
     * Seconds to wait before loading the interaction ad, passed on to AdManager.showInteraction.
     */
    final int time;
    final Activity activity;

    SplashLoadListener(FrameLayout container, String interactionId, int time, Activity activity) {
        this.container = container;
        this.interactionId = interactionId;
        this.time = time;
        this.activity = activity;
    }

    @Override
    public void onError(int code, String message) {
        // On error or timeout the container is cleared and SplashActivity opens without ads.
        Log.i("advert===","message:"+message);
        AdManager.splashLoading = false;
        container.removeAllViews();
        AdManager.startSplash(activity);
    }

    @Override
    public void onTimeout() {
        AdManager.splashLoading = false;
        container.removeAllViews();
        AdManager.startSplash(activity);
    }

    @Override
    public void onSplashAdLoad(TTSplashAd ttSplashAd) {
        AdManager.splashLoading = false;
        // splashFailed is cleared as soon as a load reply arrives, before the ad itself is
        // checked.
        AdManager.splashFailed = false;
        // With no ad or no view, the method returns without opening SplashActivity, so the
        // Activity stays on the empty layout.
        if (ttSplashAd == null) {
            return;
        }
        View view = ttSplashAd.getSplashView();
        if (view == null) {
            return;
        }
        container.removeAllViews();
        container.addView(view);
        // Set after the view is added; from here on, SplashInteractionListener handles the skip
        // and the end of the countdown.
        ttSplashAd.setSplashInteractionListener(new SplashInteractionListener(this));
    }
}
