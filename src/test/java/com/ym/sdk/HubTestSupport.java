/*
 * Base class for the Robolectric tests. After each test, reflection resets the static fields of
 * the hub and the modules. Helpers start the game activity, run due main-looper tasks, read what
 * reached the game and count log lines, the last two from ShadowLog's record of android.util.Log
 * calls.
 */
package com.ym.sdk;

import static org.robolectric.Shadows.shadowOf;

import android.content.pm.ActivityInfo;
import android.os.Looper;

import com.qiyimao.UnityPlayerActivity;
import com.unity3d.player.UnityPlayer;
import com.ym.sdk.xiaomi.XiaoMiSDK;
import com.ym.sdk.xmad.XmSDK;
import com.ym.sdk.xmad.ad.BannerAD;
import com.ym.sdk.xmad.ad.NativeAD;

import org.junit.After;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLog;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

/**
 * Robolectric keeps static fields from one test to the next: each test leaves the app's
 * singletons and flags as a new process has them.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class HubTestSupport {

    @After
    public void resetStatics() throws ReflectiveOperationException {
        // A static field added to these classes must be reset here too, or its value carries into
        // later tests.
        setStatic(YMSDK.class, "instance", null);
        setStatic(YMSDK.class, "ydk", null);
        setStatic(XmSDK.class, "instance", null);
        setStatic(XiaoMiSDK.class, "instance", null);
        setStatic(XiaoMiSDK.class, "session", null);
        setStatic(BannerAD.class, "isFirst", true);
        setStatic(NativeAD.class, "isFirst", true);
    }

    /**
     * getDeclaredField finds only fields declared on cls itself, private ones included;
     * setAccessible allows the write, and the null receiver addresses a static field.
     */
    protected static void setStatic(Class<?> cls, String name, Object value) throws ReflectiveOperationException {
        Field field = cls.getDeclaredField(name);
        field.setAccessible(true);
        field.set(null, value);
    }

    /** The game activity, created in landscape as the manifest asks. */
    protected static ActivityController<UnityPlayerActivity> startGame() {
        ActivityController<UnityPlayerActivity> game = Robolectric.buildActivity(UnityPlayerActivity.class);
        // Set before setup, so the activity is already landscape when it is created.
        game.get().setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
        return game.setup();
    }

    protected static void idle() {
        // Runs the tasks already due on the main looper without moving the clock, so delayed posts
        // stay queued.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** What the game has been sent, as "code|msg". */
    protected static List<String> unityResults() {
        List<String> results = new ArrayList<>();
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag(UnityPlayer.TAG)) {
            // Keeps the text after the first '(' without the last character, so a message
            // "x(1|ok)" gives "1|ok".
            results.add(item.msg.substring(item.msg.indexOf('(') + 1, item.msg.length() - 1));
        }
        return results;
    }

    /**
     * Counts exact whole-message matches under the tag; any other message or tag counts zero.
     */
    protected static int logCount(String tag, String msg) {
        int count = 0;
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag(tag)) {
            if (item.msg.equals(msg)) {
                count++;
            }
        }
        return count;
    }
}
