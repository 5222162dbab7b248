/*
 * Wraps the TTAdSdk calls. init configures the SDK and records the screen size in pixels.
 * loadSplashAd requests a splash ad whose listener later calls showInteraction, and
 * showInteraction loads an interaction ad now or after a delay, then stops AdService. init must
 * run before either load, because the slot sizes come from the cached width and height.
 * Interaction loading and pxToDp read ActivityHolder.activity, so that must be set first.
 */
package com.telbenex.sdk.advert;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.util.DisplayMetrics;
import android.view.WindowManager;
import android.widget.FrameLayout;

import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.TTAdConfig;
import com.bytedance.sdk.openadsdk.TTAdManager;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTAdSdk;
import com.bytedance.sdk.openadsdk.TTNativeExpressAd;
import com.telsavel.jiangmeilan.avatar.SplashActivity;

import java.util.Timer;

public class AdManager {
    private static TTAdNative adNative;
    private static int screenWidth;
    private static int screenHeight;
    static TTNativeExpressAd interactionAd;
    static boolean interactionLoaded = false;
    static boolean interactionShown = false;
    static boolean splashLoading = false;
    static boolean splashFailed = false;

    public static void init(Context context, String appId, String appName) {
        TTAdSdk.init(context.getApplicationContext(), new TTAdConfig.Builder()
                .paid(true)
                .useTextureView(false) //不使用TextureView播放视频
                .allowShowPageWhenScreenLock(true) //是否在锁屏场景支持展示广告落地页
                .debug(false)
                .directDownloadNetworkType(4, 5) //允许直接下载的网络状态集合
                .appId(appId)
                .appName(appName)
                .build());
        // The screen size is read once here, and both ad slots below use these cached pixel
        // values.
        WindowManager windowManager = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        DisplayMetrics dm = new DisplayMetrics();
        windowManager.getDefaultDisplay().getMetrics(dm);
        screenWidth = dm.widthPixels;
        screenHeight = dm.heightPixels;
    }

    /**
     * Each call creates a fresh TTAdNative on the held Activity, replacing the one set by
     * loadSplashAd. It requests one express interaction ad, and the result goes to
     * InteractionAdListener.
     */
    static void loadInteractionAd(String id) {
        TTAdManager ttAdManager = TTAdSdk.getAdManager();
        ttAdManager.requestPermissionIfNecessary(ActivityHolder.activity);
        adNative = ttAdManager.createAdNative(ActivityHolder.activity);
        final AdSlot adSlot = new AdSlot.Builder()
                .setCodeId(id) //广告位id
                .setSupportDeepLink(true)
                .setAdCount(1) //请求1条广告
                .setExpressViewAcceptedSize(pxToDp(screenWidth - 200), 0.0F) //期望模板广告view的size,单位dp
                .setImageAcceptedSize(screenWidth - 200, screenWidth - 200)
                .build();
        adNative.loadInteractionExpressAd(adSlot, new InteractionAdListener());
    }

    public static void loadSplashAd(Activity activity, FrameLayout layout, String splashId, String interactionId, int time) {
        TTAdManager ttAdManager = TTAdSdk.getAdManager();
        ttAdManager.requestPermissionIfNecessary(activity);
        adNative = ttAdManager.createAdNative(activity); //创建TTAdNative对象
        AdSlot adSlot = new AdSlot.Builder().setCodeId(splashId).setImageAcceptedSize(screenWidth, screenHeight).setSupportDeepLink(true).build();
        // The load result, or a timeout after 60 000 ms, goes to SplashLoadListener, which carries
        // the interaction id and delay for use after the splash ends.
        adNative.loadSplashAd(adSlot, new SplashLoadListener(layout, interactionId, time, activity), 60 * 1000); //请求开屏广告，超时60秒
    }

    /**
     * time is in seconds. A value of 0 or less loads at once on the calling thread; otherwise a
     * new Timer runs ShowInteractionTask after time * 1000 ms (for example, 5 gives 5000 ms) on
     * the Timer's own thread.
     */
    public static void showInteraction(String interactionId, int time) {
        // 加载广告
        if (time <= 0) {
            loadInteractionAd(interactionId);
        } else {
            new Timer().schedule(new ShowInteractionTask(interactionId), time * 1000);
        }
        // 关闭服务
        Activity activity = ActivityHolder.activity;
        // AdService is stopped right after scheduling, before a delayed load has run.
        activity.stopService(new Intent(activity, AdService.class));
    }

    /**
     * Opens SplashActivity and finishes the given Activity so it leaves the back stack; the exit
     * paths of AdStatusCallback and both splash listeners end here.
     */
    public static void startSplash(Activity activity) {
        activity.startActivity(new Intent(activity, SplashActivity.class));
        activity.finish();
    }

    private static int pxToDp(float pxValue) {
        float density = ActivityHolder.activity.getResources().getDisplayMetrics().density;
        // Adding 0.5 before the int cast rounds to nearest; for example, 880 px at density 2.75
        // gives 320.0 + 0.5, which becomes 320.
        return (int) (pxValue / density + 0.5f);
    }
}
