/*
 * Handles the ad-status reply that AdvertActivity requests. The reply is JSON with key and data
 * fields, and CryptoUtil decrypts data with key into JSON whose code and imp.status decide whether
 * ads run. When they do, it starts AdService, initializes AdManager with imp's appId and name, and
 * loads a splash ad. Any other outcome, including a parse error or request failure, opens
 * SplashActivity directly.
 */
package com.telbenex.sdk.advert;

import android.content.Intent;
import android.util.Log;

import com.telbenex.sdk.advert.core.CryptoUtil;
import com.telbenex.sdk.advert.core.model.ResponseCallback;

import org.json.JSONException;
import org.json.JSONObject;

class AdStatusCallback extends ResponseCallback<String> {
    final AdvertActivity activity;

    AdStatusCallback(AdvertActivity advertActivity) {
        activity = advertActivity;
    }

    @Override
    public void onSuccess(String response) {
        try {
            JSONObject object = new JSONObject(response);
            String key = object.getString("key");
            String data = object.getString("data");
            // Any missing field throws JSONException. The catch below logs it and opens
            // SplashActivity without ads.
            JSONObject decrypted = new JSONObject(CryptoUtil.decrypt(data, key));
            Log.i("advert===", decrypted.toString());
            JSONObject impObject = decrypted.getJSONObject("imp");
            // Ads run only when code is 200 and imp.status is the string "1"; code 200 with status
            // "0", or code 500, goes straight to SplashActivity. imp is read before this check, so
            // a reply without it throws instead.
            boolean isOk = decrypted.getInt("code") == 200 && impObject.getString("status").equals("1");
            if (isOk) {
                // 启动服务
                activity.startService(new Intent(activity, AdService.class));
                AdManager.init(activity, impObject.getString("appId"), impObject.getString("name"));
                // StartUp gives the splash slot id and TableScreen the interaction slot id. The 5
                // makes the interaction ad load 5 seconds after the splash is skipped or times
                // out.
                AdManager.loadSplashAd(activity, activity.layout, impObject.getString("StartUp"),
                        impObject.getString("TableScreen"),5);
            } else {
                AdManager.startSplash(activity);
            }
        } catch (JSONException e) {
            e.printStackTrace();
            AdManager.startSplash(activity);
        }
    }

    /**
     * On failure the app opens SplashActivity without ads.
     */
    @Override
    public void onFailure(Throwable throwable) {
        AdManager.startSplash(activity);
    }
}
