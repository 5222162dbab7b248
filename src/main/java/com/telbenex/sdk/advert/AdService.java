/*
 * A background service that AdStatusCallback starts when ads are enabled and
 * AdManager.showInteraction stops. On creation it builds a list of ad SDK activity class names. On
 * each start command it registers an AdServiceActivityCallbacks on the Application.
 */
package com.telbenex.sdk.advert;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

import java.util.ArrayList;
import java.util.List;

public class AdService extends Service {
    List<String> activityClassNames;
    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // Holds the fully qualified names of the SDK's landing, video, delegate and download
        // activities. The list is filled only here, so it exists before onStartCommand runs.
        activityClassNames = new ArrayList<>();
        activityClassNames.add("com.bytedance.sdk.openadsdk.activity.TTLandingPageActivity"); //广告落地页
        activityClassNames.add("com.bytedance.sdk.openadsdk.activity.TTVideoLandingPageActivity"); //视频落地页
        activityClassNames.add("com.bytedance.sdk.openadsdk.activity.TTRewardVideoActivity"); //激励视频页面
        activityClassNames.add("com.bytedance.sdk.openadsdk.activity.TTFullScreenVideoActivity"); //全屏视频页面
        activityClassNames.add("com.bytedance.sdk.openadsdk.activity.TTDelegateActivity"); //应用活页面
        activityClassNames.add("com.ss.android.socialbase.appdownloader.view.DownloadSizeLimitActivity"); // 下载管理
        activityClassNames.add("com.ss.android.socialbase.appdownloader.view.DownloadTaskDeleteActivity"); //下载删除管理页面
        activityClassNames.add("com.ss.android.downloadlib.activity.TTDelegateActivity"); //应用活页面
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        // Because the callbacks are registered on the Application, they see lifecycle events of
        // every Activity in the process; each start command adds another registration.
        getApplication().registerActivityLifecycleCallbacks(new AdServiceActivityCallbacks(this));
        return super.onStartCommand(intent, flags, startId);

    }
}
