/*
 * Drives AdvertActivity end to end under Robolectric. Each launch builds a local AdStatusServer
 * from the stub properties file and hands it to the activity through the advert.status.url system
 * property. Each test then runs the main looper until one outcome is visible: a permission
 * request, the splash ad in the layout, or the activity finishing into SplashActivity. The
 * AdManager interaction-ad flags are static, so setUp clears them, and tearDown stops any server
 * that launch started. The last tests check that the interaction ad waits for SplashActivity and
 * that AdService tracks the right resumed activity.
 */
package com.telbenex.sdk.advert;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.ContextWrapper;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.sun.net.httpserver.HttpServer;
import com.telsavel.jiangmeilan.avatar.SplashActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

import java.io.FileInputStream;
import java.io.InputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.ServerSocket;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Properties;

import adstatus.AdStatusServer;
import testutil.MainLooper;

@RunWith(RobolectricTestRunner.class)
public class AdvertFlowTest {
    /**
     * The full set of runtime permissions that the flow checks. launchToSplashAd grants all six,
     * so no request is made.
     */
    private static final String[] PERMISSIONS = {Manifest.permission.READ_PHONE_STATE,
            Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION,
            Manifest.permission.ACCESS_NETWORK_STATE, Manifest.permission.WRITE_EXTERNAL_STORAGE,
            Manifest.permission.READ_EXTERNAL_STORAGE};

    private final Application app = RuntimeEnvironment.getApplication();
    /**
     * Reloaded before each test, so a test can change a property such as the status or the splash
     * code id before launch builds the server from it.
     */
    private final Properties settings = new Properties();
    private AdStatusServer server;

    @Before
    public void setUp() throws Exception {
        // The path is relative, so it resolves against the working directory the tests run in.
        try (InputStream in = new FileInputStream("stubs/adstatus/ad-status.properties")) {
            settings.load(in);
        }
        // Static fields outlive a test in the same JVM. Without this reset, a shown ad from one
        // test would make the next test's checks pass or fail wrongly.
        AdManager.interactionAd = null;
        AdManager.interactionLoaded = false;
        AdManager.interactionShown = false;
    }

    @After
    public void tearDown() {
        if (server != null) {
            server.stop();
        }
    }

    private AdvertActivity launch() throws Exception {
        server = new AdStatusServer(settings);
        // The property is set before the activity is built, so the request made during setup goes
        // to this server.
        System.setProperty("advert.status.url", server.url());
        return Robolectric.buildActivity(AdvertActivity.class).setup().get();
    }

    private AdvertActivity launchToSplashAd() throws Exception {
        shadowOf(app).grantPermissions(PERMISSIONS);
        AdvertActivity activity = launch();
        // The splash ad is added only after the reply arrives from a background thread, so the
        // looper runs until the layout gains a child rather than being idled once.
        MainLooper.idleUntil(() -> activity.layout.getChildCount() > 0);
        return activity;
    }

    @Test
    public void missingPermissionsAreAskedForThenTheStatusIsRequestedWhateverTheAnswer() throws Exception {
        // Two of the six are held, so the request lists only the other four, in PERMISSIONS order.
        shadowOf(app).grantPermissions(Manifest.permission.READ_PHONE_STATE, Manifest.permission.ACCESS_NETWORK_STATE);
        AdvertActivity activity = launch();
        ShadowActivity.PermissionsRequest request = shadowOf(activity).getLastRequestedPermission();
        assertEquals(99, request.requestCode);
        assertArrayEquals(new String[]{Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION,
                Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE}, request.requestedPermissions);
        // All four are denied (-1 is PERMISSION_DENIED). The test passes only if the splash ad
        // still appears.
        activity.onRequestPermissionsResult(99, request.requestedPermissions, new int[]{-1, -1, -1, -1});
        MainLooper.idleUntil(() -> activity.layout.getChildCount() > 0);
    }

    @Test
    public void allPermissionsHeldAsksAtOnceAndStatusOneShowsTheSplashAd() throws Exception {
        AdvertActivity activity = launchToSplashAd();
        // With every permission already held, no request is made at all.
        assertNull(shadowOf(activity).getLastRequestedPermission());
        assertEquals(AdService.class.getName(), shadowOf(app).getNextStartedService().getComponent().getClassName());
        assertTrue(text(activity.layout).contains("Splash ad 887001001"));
        assertFalse(activity.isFinishing());
    }

    @Test
    public void statusZeroOpensSplashActivity() throws Exception {
        // Status 0 skips the ad, so no AdService is started either.
        settings.setProperty("com.telsavel.jiangmeilan.avatar.status", "0");
        shadowOf(app).grantPermissions(PERMISSIONS);
        AdvertActivity activity = launch();
        assertSplashActivityOpens(activity);
        assertNull(shadowOf(app).getNextStartedService());
    }

    @Test
    public void aFailedRequestOpensSplashActivity() throws Exception {
        int closedPort;
        // Port 0 picks a free port, and closing the socket leaves nothing listening there, so the
        // connection is refused and the request fails with an I/O error.
        try (ServerSocket socket = new ServerSocket(0)) {
            closedPort = socket.getLocalPort();
        }
        shadowOf(app).grantPermissions(PERMISSIONS);
        System.setProperty("advert.status.url", "http://127.0.0.1:" + closedPort + "/");
        // launch is not used here, because it would point the URL back at an AdStatusServer.
        AdvertActivity activity = Robolectric.buildActivity(AdvertActivity.class).setup().get();
        assertSplashActivityOpens(activity);
    }

    @Test
    public void aReplyWithoutKeyOpensSplashActivity() throws Exception {
        // A stub that answers HTTP 200 with JSON holding only a data field.
        HttpServer noKey = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        noKey.createContext("/", exchange -> {
            byte[] reply = "{\"data\":\"x\"}".getBytes("UTF-8");
            exchange.sendResponseHeaders(200, reply.length);
            exchange.getResponseBody().write(reply);
            exchange.close();
        });
        noKey.start();
        try {
            shadowOf(app).grantPermissions(PERMISSIONS);
            System.setProperty("advert.status.url", "http://127.0.0.1:" + noKey.getAddress().getPort() + "/");
            AdvertActivity activity = Robolectric.buildActivity(AdvertActivity.class).setup().get();
            assertSplashActivityOpens(activity);
            // A reply without the key is handled like a failed request: no ad view and no service.
            assertEquals(0, activity.layout.getChildCount());
            assertNull(shadowOf(app).getNextStartedService());
        } finally {
            // A delay of 0 stops the server without waiting for open exchanges.
            noKey.stop(0);
        }
    }

    @Test
    public void skipEndsTheSplashAdAndTheInteractionAdShowsOverSplashActivity() throws Exception {
        AdvertActivity activity = launchToSplashAd();
        // Robolectric only records startService calls, so the service is created and started by
        // hand to put its activity tracking in place.
        Robolectric.buildService(AdService.class).create().startCommand(0, 0);
        ArrayList<View> skip = new ArrayList<>();
        activity.layout.findViewsWithText(skip, "Skip", View.FIND_VIEWS_WITH_TEXT);
        skip.get(0).performClick();
        assertSplashEndedAndInteractionAdShows(activity);
    }

    @Test
    public void countdownEndEndsTheSplashAdAndTheInteractionAdShowsOverSplashActivity() throws Exception {
        AdvertActivity activity = launchToSplashAd();
        Robolectric.buildService(AdService.class).create().startCommand(0, 0);
        // At 4 seconds the splash ad is still in the layout, and by 6 seconds it is gone, so the
        // countdown ends between the two.
        shadowOf(activity.getMainLooper()).idleFor(Duration.ofSeconds(4));
        assertEquals(1, activity.layout.getChildCount());
        shadowOf(activity.getMainLooper()).idleFor(Duration.ofSeconds(2));
        assertSplashEndedAndInteractionAdShows(activity);
    }

    /**
     * Waits for the activity to finish and checks that it opened SplashActivity.
     */
    private void assertSplashActivityOpens(AdvertActivity activity) throws Exception {
        // The reply arrives on a background thread, so the looper runs until the activity finishes
        // rather than being idled once.
        MainLooper.idleUntil(activity::isFinishing);
        assertEquals(SplashActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }

    private void assertSplashEndedAndInteractionAdShows(AdvertActivity activity) throws Exception {
        assertEquals(0, activity.layout.getChildCount());
        assertEquals(AdService.class.getName(), shadowOf(app).getNextStoppedService().getComponent().getClassName());
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(SplashActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(activity.isFinishing());
        // While AdvertActivity is finishing, the interaction ad has not been shown yet.
        assertFalse(AdManager.interactionShown);

        // SplashActivity is built from the very intent AdvertActivity started. Resuming it makes
        // it the holder's activity.
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class, next).setup().get();
        MainLooper.idleUntil(() -> AdManager.interactionShown);
        assertTrue(AdManager.interactionLoaded);
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        // The dialog's context wraps SplashActivity, so the ad opened over the activity the holder
        // kept and not over AdvertActivity.
        assertSame(splash, ((ContextWrapper) dialog.getContext()).getBaseContext());
        assertTrue(text(dialog.getWindow().getDecorView()).contains("Interaction ad 945001001"));
    }

    @Test
    public void anEmptySplashCodeIdLeavesTheLayoutEmptyAndOpensSplashActivity() throws Exception {
        // An empty splash code id still starts the service, but no ad view is ever added.
        settings.setProperty("com.telsavel.jiangmeilan.avatar.StartUp", "");
        shadowOf(app).grantPermissions(PERMISSIONS);
        AdvertActivity activity = launch();
        // The test waits for the service start, then drains the main looper so that any view
        // queued after it would already be in the layout when it is checked.
        MainLooper.idleUntil(() -> shadowOf(app).peekNextStartedService() != null);
        shadowOf(activity.getMainLooper()).idle();
        assertEquals(0, activity.layout.getChildCount());
        assertTrue(activity.isFinishing());
        assertEquals(SplashActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void adServiceKeepsTheHolderOnTheAppsResumedActivityPassingOverAdPages() throws Exception {
        AdService service = Robolectric.buildService(AdService.class).create().startCommand(0, 0).get();
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        // SplashActivity is not listed, so its resume sets the holder.
        assertSame(splash, ActivityHolder.activity);
        // Once plain Activity is listed, the next resumed Activity is passed over and the holder
        // keeps SplashActivity.
        service.activityClassNames.add(Activity.class.getName());
        Robolectric.buildActivity(Activity.class).setup();
        assertSame(splash, ActivityHolder.activity);
    }

    /**
     * The text of every TextView under the view.
     */
    static String text(View view) {
        // A TextView gives its text plus a newline, or nothing when empty. A ViewGroup joins its
        // children's text in child order, and any other view gives "".
        if (view instanceof TextView) {
            CharSequence text = ((TextView) view).getText();
            return text.length() > 0 ? text + "\n" : "";
        }
        StringBuilder text = new StringBuilder();
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                text.append(text(group.getChildAt(i)));
            }
        }
        return text.toString();
    }
}
