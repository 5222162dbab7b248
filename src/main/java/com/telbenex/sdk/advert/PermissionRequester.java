/*
 * Requests runtime permissions for a list, asking only for those not yet granted. request passes
 * through to requestMissing, which on API 23 and later collects the missing permissions into an
 * array. It hands them to PermissionUtils.checkAndRequest with request code 99. Below API 23
 * nothing is requested.
 */
package com.telbenex.sdk.advert;

import android.app.Activity;
import android.os.Build;

import java.util.ArrayList;
import java.util.List;

public class PermissionRequester {

    public static void request(List<String> permList,Activity activity){
        requestMissing(activity, permList);
    }

    /**
     * request missing permissions from a list.
     *
     * @param activity  the activity.
     * @param permList all of permissions which wait be checked.
     */
    private static void requestMissing(Activity activity, List<String> permList) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            ArrayList<String> denyList = new ArrayList<>();

            for (String perm : permList) {
                boolean hasPerm = PermissionUtils.hasPermission(activity, perm);
                if (!hasPerm) {
                    denyList.add(perm);// find any denial permission.
                }
            }

            // If nothing is missing, no request is made, so the Activity's
            // onRequestPermissionsResult does not run.
            if (denyList.size() > 0) {
                String[] arr = toStringArray(denyList);
                requestDenied(activity, arr);
            }
        }
    }

    private static void requestDenied(Activity activity, String[] permissions) {
        if (permissions.length > 0) {
            // Request code 99 comes back in onRequestPermissionsResult. The null callback means no
            // onAllGranted notice is given.
            PermissionUtils.checkAndRequest(activity, 99, permissions, null);
        }
    }

    /**
     * Copies the list into an array of the same size, element by element; an empty list gives an
     * empty array.
     */
    private static String[] toStringArray(ArrayList<String> denyList) {
        String[] arr = new String[denyList.size()];
        if (denyList.size() > 0) {
            for (int i = 0; i < denyList.size(); ++i) {
                arr[i] = denyList.get(i);
            }
        }

        return arr;
    }
}
