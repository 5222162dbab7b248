/*
 * Builds the signed and encrypted parameter object for requests. A payload of version, package
 * name and timestamp is signed with TokenSigner, then that JSON is encrypted by CryptoUtil under a
 * key derived from the current time. getInstance must be called before buildSignedParams, since it
 * stores the Context in the static field the shared instance reads.
 */
package com.telbenex.sdk.advert.core;

import android.annotation.SuppressLint;
import android.content.Context;
import android.util.Log;

import org.json.JSONObject;

/**
 * 设备信息相关
 */
public class DeviceInfo {

    private String version = "1.1";

    private static Context appContext;

    /**
     * 单例获取实例对象（静态内部类）
     */
    public static DeviceInfo getInstance(Context context) {
        // Each call replaces the stored context, so the single shared instance uses whichever
        // context was passed last.
        appContext = context;
        return SingletonHolder.INSTANCE;
    }

    public DeviceInfo() {

    }

    private static class SingletonHolder {
        @SuppressLint("StaticFieldLeak")
        private static final DeviceInfo INSTANCE = new DeviceInfo();
    }


    public JSONObject buildSignedParams() {
        JSONObject obj = new JSONObject();
        try {
            String time = System.currentTimeMillis() + "";
            String packageId = appContext.getPackageName();
            Log.i("sdk===","包名："+packageId);
            // The signed string fixes the order version, package, time, for example
            // version=1.1&package=<id>&time=<ms>.
            String str = "version=" + version + "&package=" + packageId + "&time=" + time;
            String token = TokenSigner.sign(str);

            obj.put("version", version);
            obj.put("time", time);
            obj.put("token", token);
            obj.put("package", packageId);
        } catch (Exception e) {
            e.printStackTrace();
        }

        JSONObject finalObj = new JSONObject();
        try {
            // The key is the millisecond timestamp plus a fixed suffix, and it is returned beside
            // the encrypted data. If encrypt throws, neither entry is added and an empty object is
            // returned.
            String key = System.currentTimeMillis() + "acmesdk";
            finalObj.put("data", CryptoUtil.encrypt(obj.toString(), key));
            finalObj.put("key", key);

        } catch (Exception e) {
            e.printStackTrace();
        }

        return finalObj;
    }



}
