/*
 * Only the resume callback does any work; every other lifecycle callback is empty. The holder
 * therefore keeps the last resumed activity that the service does not list, even after that
 * activity pauses or is destroyed, until another unlisted activity resumes.
 */
package com.telbenex.sdk.advert;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

/**
 * Keeps ActivityHolder on the app's resumed activity, passing over the ad SDK's own pages that the
 * service names in activityClassNames.
 */
final class AdServiceActivityCallbacks implements Application.ActivityLifecycleCallbacks {
    final AdService service;

    AdServiceActivityCallbacks(AdService service) {
        this.service = service;
    }

    @Override
    public void onActivityResumed(Activity activity) {
        // The match is on the runtime class's full name. A subclass of a listed class is still
        // taken unless its own name is in the list.
        if (!service.activityClassNames.contains(activity.getClass().getName())) {
            ActivityHolder.setActivity(activity);
        }
    }

    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
    }

    @Override
    public void onActivityStarted(Activity activity) {
    }

    @Override
    public void onActivityPaused(Activity activity) {
    }

    @Override
    public void onActivityStopped(Activity activity) {
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
    }

    @Override
    public void onActivityDestroyed(Activity activity) {
    }
}
