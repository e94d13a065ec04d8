/*
 * Tests the XiaoMiSDK account module through the running game activity. With MiCommplatform's
 * instance present, exit logs EXIT_LOG once and kills the process on a later looper task without
 * finishing the game. With that instance cleared, exit finishes the game and kills the process,
 * and EXIT_LOG never appears. Destroying the game and a stored sp_privacy flag each produce one
 * MiCommplatform log line.
 */
package com.ym.sdk.xiaomi;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Context;
import android.os.Process;

import com.qiyimao.UnityPlayerActivity;
import com.xiaomi.gamecenter.sdk.MiCommplatform;
import com.ym.sdk.HubTestSupport;
import com.ym.sdk.YMSDK;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowProcess;

public class AccountTest extends HubTestSupport {

    private static final String EXIT_LOG = "小米退出游戏接口:10001";

    @Test
    public void exitAfterLoginGoesThroughTheAccountService() {
        Activity game = startGame().get();
        idle();
        YMSDK.getInstance().exit();
        // The kill is not immediate: it happens in a main-looper task that the next idle runs.
        assertFalse(ShadowProcess.wasKilled(Process.myPid()));
        idle();

        assertEquals(1, logCount(XiaoMiSDK.TAG, EXIT_LOG));
        assertTrue(ShadowProcess.wasKilled(Process.myPid()));
        assertFalse(game.isFinishing());
    }

    @Test
    public void exitWithoutLoginEndsTheAppAtOnce() throws ReflectiveOperationException {
        // With MiCommplatform's static instance null, exit takes the path that ends the app at
        // once.
        setStatic(MiCommplatform.class, "instance", null);
        Activity game = startGame().get();
        idle();
        YMSDK.getInstance().exit();
        idle();

        assertEquals(0, logCount(XiaoMiSDK.TAG, EXIT_LOG));
        assertTrue(game.isFinishing());
        assertTrue(ShadowProcess.wasKilled(Process.myPid()));
    }

    @Test
    public void destroyingTheGameReachesTheAccountService() {
        ActivityController<UnityPlayerActivity> game = startGame();
        assertEquals(0, logCount("MiCommplatform", "onMainActivityDestory"));
        game.pause().stop().destroy();
        assertEquals(1, logCount("MiCommplatform", "onMainActivityDestory"));
    }

    @Test
    public void privacyFlagDecidesOnUserAgreed() {
        startGame();
        assertEquals(0, logCount("MiCommplatform", "onUserAgreed"));

        // commit writes synchronously, so the second start sees sp_privacy true; the first start,
        // without it, logged no onUserAgreed and the second logs one.
        RuntimeEnvironment.getApplication().getSharedPreferences("share_data", Context.MODE_PRIVATE)
                .edit().putBoolean("sp_privacy", true).commit();
        startGame();
        assertEquals(1, logCount("MiCommplatform", "onUserAgreed"));
    }
}
