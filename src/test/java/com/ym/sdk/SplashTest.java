/*
 * Robolectric tests of the launcher SplashActivity. Launched in landscape, it asks for permissions
 * including READ_PHONE_STATE. Once they are granted it shows one view in splash_frame, and after
 * TIME_OUT ms it starts UnityPlayerActivity exactly once and finishes. Without landscape it adds
 * nothing to the frame and still starts the game, and a denial also leads to the game with ydk set
 * to CMYData.NO_YDK. Time is driven through the main ShadowLooper, and permission answers go
 * through the activity's shadow.
 */
package com.ym.sdk;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.os.Looper;
import android.os.Message;
import android.os.SystemClock;
import android.view.ViewGroup;

import com.qiyimao.UnityPlayerActivity;
import com.xm.newcmysdk.CMYData;
import com.ym.sdk.xmad.R;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowLooper;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

public class SplashTest extends HubTestSupport {

    /**
     * The splash's delay before moving on; handleMessage with what set to this value starts the
     * game, while TIME_OUT - 1 does not.
     */
    private static final int TIME_OUT = 6000;

    /** The launcher activity as the system starts it: landscape, from the manifest. */
    private static SplashActivity launch(boolean landscape) {
        // landscape false leaves the orientation unset, which the tests use as the non-landscape
        // case.
        ActivityController<SplashActivity> controller = Robolectric.buildActivity(SplashActivity.class);
        if (landscape) {
            controller.get().setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
        }
        return controller.setup().get();
    }

    /**
     * Needs a request to have been made; every permission in it gets the same result, passed to
     * onRequestPermissionsResult as the system would.
     */
    private static void answerPermissions(SplashActivity splash, int result) {
        ShadowActivity.PermissionsRequest request = shadowOf(splash).getLastRequestedPermission();
        int[] results = new int[request.requestedPermissions.length];
        Arrays.fill(results, result);
        splash.onRequestPermissionsResult(request.requestCode, request.requestedPermissions, results);
    }

    private static void assertGameStartedOnce(SplashActivity splash) {
        List<String> started = new ArrayList<>();
        // Drains every started intent and drops those without a component, so exactly one explicit
        // start of UnityPlayerActivity must have happened.
        for (Intent next; (next = shadowOf(splash).getNextStartedActivity()) != null; ) {
            if (next.getComponent() != null) {
                started.add(next.getComponent().getClassName());
            }
        }
        assertEquals(Collections.singletonList(UnityPlayerActivity.class.getName()), started);
        assertTrue(splash.isFinishing());
    }

    @Test
    public void splashAdShowsThenTheGameStarts() {
        SplashActivity splash = launch(true);
        assertTrue(Arrays.asList(shadowOf(splash).getLastRequestedPermission().requestedPermissions)
                .contains("android.permission.READ_PHONE_STATE"));
        answerPermissions(splash, PackageManager.PERMISSION_GRANTED);
        // idle runs only due tasks, so the TIME_OUT fallback is still pending and the splash has
        // not finished yet.
        idle();

        assertEquals(CMYData.NO_YDK, YMSDK.ydk);
        ViewGroup frame = splash.findViewById(R.id.splash_frame);
        assertEquals(1, frame.getChildCount());
        assertFalse(splash.isFinishing());

        // Advancing TIME_OUT ms runs the delayed task that starts the game.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(TIME_OUT));
        assertGameStartedOnce(splash);
    }

    @Test
    public void fallbackIsArmedUntilTheAdShows() {
        SplashActivity splash = launch(true);
        answerPermissions(splash, PackageManager.PERMISSION_GRANTED);
        ShadowLooper looper = shadowOf(Looper.getMainLooper());

        // The looper clock now, so scheduled task times can be compared as offsets from it.
        Duration now = Duration.ofMillis(SystemClock.uptimeMillis());

        // The first task schedules a post exactly TIME_OUT ms ahead; after the second task, the
        // latest scheduled task is due sooner than that.
        looper.runOneTask();
        assertEquals(Duration.ofMillis(TIME_OUT), looper.getLastScheduledTaskTime().minus(now));
        looper.runOneTask();
        assertTrue(looper.getLastScheduledTaskTime().minus(now).toMillis() < TIME_OUT);
    }

    @Test
    public void navigationHappensOnceWhateverComesFirst() {
        SplashActivity splash = launch(true);
        answerPermissions(splash, PackageManager.PERMISSION_GRANTED);
        idle();
        // what 5999 is ignored; the two TIME_OUT messages and the pending delayed task all reach
        // the start-the-game path, yet only one start is seen.
        splash.handleMessage(Message.obtain(null, TIME_OUT - 1));
        assertFalse(splash.isFinishing());

        splash.handleMessage(Message.obtain(null, TIME_OUT));
        splash.handleMessage(Message.obtain(null, TIME_OUT));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(TIME_OUT));
        assertGameStartedOnce(splash);
    }

    @Test
    public void portraitStartsTheGameWithoutTheAd() {
        SplashActivity splash = launch(false);
        answerPermissions(splash, PackageManager.PERMISSION_GRANTED);
        idle();

        // No child in splash_frame: nothing was shown without landscape.
        assertEquals(0, ((ViewGroup) splash.findViewById(R.id.splash_frame)).getChildCount());
        assertGameStartedOnce(splash);
    }

    @Test
    public void deniedPermissionsStillLeadOn() {
        SplashActivity splash = launch(false);
        // A denial takes the same onward path: ydk is still set and the game starts once.
        answerPermissions(splash, PackageManager.PERMISSION_DENIED);
        idle();

        assertEquals(CMYData.NO_YDK, YMSDK.ydk);
        assertGameStartedOnce(splash);
    }
}
