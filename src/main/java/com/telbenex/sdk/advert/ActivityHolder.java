/*
 * Holds a static Activity reference that the ad code reads when no Activity is passed in.
 */
package com.telbenex.sdk.advert;

import android.app.Activity;

public class ActivityHolder {
    public static Activity activity;

    public static void setActivity(Activity activity) {
        ActivityHolder.activity = activity;
    }
}
