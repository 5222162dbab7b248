/*
 * Reacts to a shown splash ad through the SplashLoadListener that created it. Skipping and the end
 * of the countdown both clear the container, schedule the interaction ad with the owner's slot id
 * and delay, then open SplashActivity. Clicks and shows are ignored.
 */
package com.telbenex.sdk.advert;

import android.view.View;

import com.bytedance.sdk.openadsdk.TTSplashAd;

class SplashInteractionListener implements TTSplashAd.AdInteractionListener {
    final SplashLoadListener owner;

    SplashInteractionListener(SplashLoadListener listener) {
        owner = listener;
    }

    @Override
    public void onAdSkip() {
        owner.container.removeAllViews();
        AdManager.showInteraction(owner.interactionId, owner.time);
        AdManager.startSplash(owner.activity);
    } // 跳过开屏广告

    @Override
    public void onAdTimeOver() {
        owner.container.removeAllViews();
        AdManager.showInteraction(owner.interactionId, owner.time);
        AdManager.startSplash(owner.activity);
    } // 倒计时结束

    @Override
    public void onAdClicked(View view, int type) {
    } // 开屏广告点击

    @Override
    public void onAdShow(View view, int type) {
    } // 开屏广告展示
}
