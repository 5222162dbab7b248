/*
 * Runs the app's launch flow end to end on Robolectric and prints what a user would see at each
 * step. It starts a local AdStatusServer from the properties file and passes its URL in the
 * advert.status.url system property. It then launches the manifest's launcher activity, which must
 * be an AdvertActivity, and grants the permissions it asks for. Robolectric only records started
 * services and activities, so the test builds AdService and the next activity itself. It waits for
 * the splash ad, presses Skip, opens the following activity and waits for the interaction ad
 * dialog, and the finally block stops the server whatever fails.
 */
package com.telbenex.sdk.advert;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

import java.io.FileInputStream;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Properties;

import adstatus.AdStatusServer;
import testutil.MainLooper;

/**
 * The app's start on the Robolectric host (README): launches the manifest's launcher against the
 * ad-status stand-in, as a phone would, and prints each screen and ad on the way. Run it with
 * mvn -q test -Dtest=AppStart
 */
@RunWith(RobolectricTestRunner.class)
public class AppStart {
    @Test
    public void start() throws Exception {
        Properties settings = new Properties();
        // The path is relative to the working directory, so the file is found only when the test
        // runs from the project root, as a default Maven test run does.
        try (InputStream in = new FileInputStream("stubs/adstatus/ad-status.properties")) {
            settings.load(in);
        }
        AdStatusServer server = new AdStatusServer(settings);
        // The server listens on a port chosen afresh each run, so the property is set before
        // anything is launched.
        System.setProperty("advert.status.url", server.url());
        System.out.println("Ad-status stand-in at " + server.url());
        try {
            Application app = RuntimeEnvironment.getApplication();
            // This gives the manifest's MAIN/LAUNCHER activity, or null if there is none, in which
            // case the next line throws NullPointerException.
            Intent launcher = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
            Class<? extends Activity> launcherClass = Class.forName(launcher.getComponent().getClassName()).asSubclass(Activity.class);
            // setup() drives the activity through create, start, resume and visible. The cast
            // fails unless the launcher is an AdvertActivity, and later steps use that class's
            // layout and permission callback.
            AdvertActivity advert = (AdvertActivity) Robolectric.buildActivity(launcherClass, launcher).setup().get();
            show("Launched", advert);

            // This is null if the activity asked for no permissions, and the next line would then
            // throw, so launch must request at least one.
            ShadowActivity.PermissionsRequest request = shadowOf(advert).getLastRequestedPermission();
            System.out.println("Permission request " + request.requestCode + ": " + Arrays.toString(request.requestedPermissions) + " -> granted");
            // Robolectric never answers a permission request on its own. The test grants the
            // permissions in the shadow application first, so permission checks agree with the
            // all-granted result it then delivers by hand.
            shadowOf(app).grantPermissions(request.requestedPermissions);
            int[] granted = new int[request.requestedPermissions.length];
            Arrays.fill(granted, PackageManager.PERMISSION_GRANTED);
            advert.onRequestPermissionsResult(request.requestCode, request.requestedPermissions, granted);

            // The service may be started from a task posted to the main looper, so the test idles
            // until Robolectric has recorded it, failing after 10 s.
            MainLooper.idleUntil(() -> shadowOf(app).peekNextStartedService() != null);
            Intent service = shadowOf(app).getNextStartedService();
            System.out.println("Service started: " + service.getComponent().getClassName());
            // This builds a fresh AdService from the recorded intent and delivers one start with
            // flags 0 and start id 1.
            Robolectric.buildService(AdService.class, service).create().startCommand(0, 1);
            MainLooper.idleUntil(() -> advert.layout.getChildCount() > 0);
            show("Splash ad shown", advert);

            ArrayList<View> skip = new ArrayList<>();
            // This matching ignores case and accepts any view whose text contains "Skip". If no
            // view matches, get(0) throws IndexOutOfBoundsException.
            advert.layout.findViewsWithText(skip, "Skip", View.FIND_VIEWS_WITH_TEXT);
            System.out.println("Pressing Skip");
            skip.get(0).performClick();
            // getNextStoppedService gives null, and the line throws, unless pressing Skip stopped
            // the service.
            System.out.println("Service stopped: " + shadowOf(app).getNextStoppedService().getComponent().getClassName()
                    + "; AdvertActivity finishing: " + advert.isFinishing());
            Intent next = shadowOf(advert).getNextStartedActivity();
            Activity splash = Robolectric.buildActivity(Class.forName(next.getComponent().getClassName()).asSubclass(Activity.class), next).setup().get();
            show("Opened", splash);

            System.out.println("Waiting out the interaction ad's delay...");
            // The interaction ad appears after a delay, and the wait passes in real time through
            // idleUntil's sleep loop, so that delay has to fit within its 10 s limit.
            MainLooper.idleUntil(() -> AdManager.interactionShown);
            Dialog dialog = ShadowDialog.getLatestDialog();
            System.out.println("Interaction ad dialog over " + ActivityHolder.activity.getClass().getSimpleName()
                    + " (loaded " + AdManager.interactionLoaded + ", shown " + AdManager.interactionShown + "):");
            // With multiline mode, ^ matches at the start of every line, so each line of the
            // dialog's text is indented four spaces.
            System.out.print(AdvertFlowTest.text(dialog.getWindow().getDecorView()).replaceAll("(?m)^", "    "));
        } finally {
            server.stop();
        }
    }

    /**
     * Prints the activity's class name, then the text of its whole window, indented four spaces
     * per line.
     */
    private static void show(String what, Activity activity) {
        System.out.println(what + ": " + activity.getClass().getName() + " on top, showing:");
        System.out.print(AdvertFlowTest.text(activity.getWindow().getDecorView()).replaceAll("(?m)^", "    "));
    }
}
