/*
 * Checks and requests runtime permissions. hasPermission tests one permission against this
 * process's pid and uid. checkAndRequest finds the denied permissions with filterDenied. If any
 * are denied on API 23 or later, it asks through requestPermissionsFor and
 * Activity.requestPermissions; otherwise it reports onAllGranted to the callback. A null context,
 * a null or empty array, or request code 0 makes checkAndRequest do nothing.
 */
package com.telbenex.sdk.advert;

import android.annotation.TargetApi;
import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Process;

import java.util.ArrayList;

public class PermissionUtils {
    public static boolean hasPermission(Context context, String permission) {
        // A null permission or context counts as not granted.
        return permission != null && context != null && context.checkPermission(permission, Process.myPid(), Process.myUid()) == PackageManager.PERMISSION_GRANTED;
    }

    /**
     * Needs an Activity, because only an Activity can show the request and receive
     * onRequestPermissionsResult; any other Context throws IllegalArgumentException. A null or
     * empty array and code 0 are ignored.
     */
    private static void requestPermissionsFor(Context context, String[] permissions, int requestCode) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M && context != null) {
            if (permissions != null && permissions.length != 0 && requestCode != 0) {
                if (context instanceof Activity) {
                    requestPermissionsNow((Activity) context, permissions, requestCode);
                } else {
                    throw new IllegalArgumentException("Context must be an Activity");
                }
            }
        }
    }

    public static void checkAndRequest(Context context, int requestCode, String[] permissions, PermissionCallback callback) {
        if (context != null) {
            if (permissions != null && permissions.length != 0) {
                if (requestCode != 0) {
                    String[] denyPermissions = filterDenied(context, permissions);
                    // When any permission is denied, the full original array is requested, not
                    // just the denied ones. When none is denied, or below API 23, the callback
                    // hears onAllGranted, even below API 23 with some checks failing.
                    if (denyPermissions.length > 0 && Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                        requestPermissionsFor(context, permissions, requestCode);
                    } else if (callback != null) {
                        callback.onAllGranted();
                    }
                }
            }
        }
    }

    /**
     * Returns the permissions that are not granted, in input order. It returns null for a null
     * context or a null or empty array, which checkAndRequest rules out before calling.
     */
    private static String[] filterDenied(Context context, String[] permissions) {
        if (context != null && permissions != null && permissions.length != 0) {
            ArrayList<String> denyPermissions = new ArrayList<>();
            for (String permission : permissions) {
                if (!hasPermission(context, permission)) {
                    denyPermissions.add(permission);
                }
            }
            return denyPermissions.toArray(new String[denyPermissions.size()]);
        } else {
            return null;
        }
    }

    /**
     * TargetApi lets lint accept this API 23 call; the only caller checks SDK_INT first.
     */
    @TargetApi(Build.VERSION_CODES.M)
    private static void requestPermissionsNow(Activity activity, String[] permissions, int requestCode) {
        activity.requestPermissions(permissions, requestCode);
    }

    /**
     * checkAndRequest notifies this when it decides no request is needed.
     */
    public interface PermissionCallback {
        void onAllGranted();
    }
}
