/*
 * Entry Activity for the ad flow. It shows an empty full-screen FrameLayout, stores itself in
 * ActivityHolder, asks for the runtime permissions, then posts signed device parameters to the
 * ad-status server. The reply goes to AdStatusCallback, which either loads a splash ad into layout
 * or moves on to SplashActivity. On Android 6.0 and later, when a permission is missing, the
 * status request waits for the permission result; otherwise it is sent at once.
 */
package com.telbenex.sdk.advert;

import android.Manifest;
import android.app.Activity;
import android.os.Build;
import android.os.Bundle;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.FrameLayout;

import com.telbenex.sdk.advert.core.ApiRequest;
import com.telbenex.sdk.advert.core.DeviceInfo;

import java.util.ArrayList;

import org.json.JSONObject;

public class AdvertActivity extends Activity {
    /**
     * Container for the splash ad view. AdStatusCallback passes it to AdManager.loadSplashAd, so
     * it must be set before requestAdStatus runs.
     */
    FrameLayout layout;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        layout = new FrameLayout(this);
        layout.setLayoutParams(
                new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        setContentView(layout);
        // Must come before any interaction ad load, because AdManager reads this static reference
        // for the ad native object and the screen density.
        ActivityHolder.setActivity(this);
        // 请求手机权限
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            // If even one of the six is missing, all six are added; PermissionRequester then
            // narrows them to the missing ones.
            if (!PermissionUtils.hasPermission(this, Manifest.permission.READ_PHONE_STATE) ||
                    !PermissionUtils.hasPermission(this, Manifest.permission.ACCESS_FINE_LOCATION) ||
                    !PermissionUtils.hasPermission(this, Manifest.permission.ACCESS_COARSE_LOCATION) ||
                    !PermissionUtils.hasPermission(this, Manifest.permission.ACCESS_NETWORK_STATE) ||
                    !PermissionUtils.hasPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE) ||
                    !PermissionUtils.hasPermission(this, Manifest.permission.READ_EXTERNAL_STORAGE)) {
                permissions.add(Manifest.permission.READ_PHONE_STATE);
                permissions.add(Manifest.permission.ACCESS_FINE_LOCATION);
                permissions.add(Manifest.permission.ACCESS_COARSE_LOCATION);
                permissions.add(Manifest.permission.ACCESS_NETWORK_STATE);
                permissions.add(Manifest.permission.WRITE_EXTERNAL_STORAGE);
                permissions.add(Manifest.permission.READ_EXTERNAL_STORAGE);
                PermissionRequester.request(permissions, this);
            } else {
                requestAdStatus();
            }

        } else {
            requestAdStatus();
        }
    }

    /**
     * Initialized with the instance, so it exists before onCreate fills it even though it is
     * declared later.
     */
    private ArrayList<String> permissions = new ArrayList<>();  // 动态权限请求列表

    /**
     * Runs for any request code and whatever the user chose, so the ad status is requested whether
     * permissions were granted or denied.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // 用户回调
        requestAdStatus();
    }

    // 请求广告状态
    private void requestAdStatus() {
        DeviceInfo instance = DeviceInfo.getInstance(this);
        JSONObject json = instance.buildSignedParams();
        // Each call makes a new ApiRequest. The system property advert.status.url, when set,
        // points the request at another ad-status server.
        ApiRequest apiRequest = ApiRequest.create();
        apiRequest.setUrl(System.getProperty("advert.status.url", "https://api.example/sdk/ad/getAppStatus"));
        apiRequest.setBody(json);
        // The callback keeps this Activity so the reply can start the service, fill layout and
        // finish the Activity.
        apiRequest.execute(new AdStatusCallback(this));
    }

}
