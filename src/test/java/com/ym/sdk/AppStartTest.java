/*
 * Tests how the hub loads registrations. The real application start must store both module
 * singletons and log each module's initialisation once. On a hub cleared through reflection,
 * loadRegisters must sort by level, keep the first registration of each exact name, and skip SDK
 * or plugin classes absent from the app. Stubs built by router feed the hub, and results are read
 * through getSdkObject and logCount.
 */
package com.ym.sdk;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;

import android.app.Activity;

import com.ym.sdk.router.IRegisterRouter;
import com.ym.sdk.xiaomi.XiaoMiSDK;
import com.ym.sdk.xmad.XmSDK;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.Arrays;

public class AppStartTest extends HubTestSupport {

    private static final String XIAOMI = "com.ym.sdk.xiaomi.XiaoMiSDK";
    private static final String XMAD = "com.ym.sdk.xmad.XmSDK";
    /**
     * Plugin JSON in the form loadRegisters reads; only the class name value is used.
     */
    private static final String XIAOMI_USER = "{\"com.ym.sdk.base.IUser\":\"com.ym.sdk.xiaomi.XiaoMiSDKUser\"}";

    @Test
    public void applicationStartsTheAdAndAccountModules() {
        // Robolectric creates the application before the test runs, so YMApplication's init has
        // already run.
        assertSame(RuntimeEnvironment.getApplication(), YMSDK.mainappref);
        assertSame(XiaoMiSDK.getInstance(), YMSDK.getSdkObject("XiaoMiSDK"));
        assertSame(XmSDK.getInstance(), YMSDK.getSdkObject("XmSDK"));
        // A count of exactly one shows each module's start-up log line was written once during
        // application start.
        assertEquals(1, logCount("MiMoNewSdk", "init appId=YOUR_XM_APP_ID appName=奔跑吧奥特超人2 debug=false"));
        assertEquals(1, logCount("MiCommplatform", "Init appId=YOUR_XM_APP_ID appKey=YOUR_XM_APP_KEY"));
    }

    @Test
    public void lowerLevelIsReadFirstAndARepeatedNameIsTakenOnce() throws ReflectiveOperationException {
        YMSDK hub = freshHub();
        // Level 50 is listed first but sorts after the two level-1 entries; the first level-1
        // entry claims the name, so the XMAD entry and the duplicate are both skipped.
        hub.loadRegisters(new ArrayList<>(Arrays.asList(
                router("XiaoMiSDK", 50, XMAD, "{}"),
                router("XiaoMiSDK", 1, XIAOMI, XIAOMI_USER),
                router("XiaoMiSDK", 1, XIAOMI, XIAOMI_USER))));

        // getSdkObject reads through getInstance, so it sees only what this fresh hub loaded.
        assertSame(XiaoMiSDK.getInstance(), YMSDK.getSdkObject("XiaoMiSDK"));
        hub.onCreate(Robolectric.buildActivity(Activity.class).get());
        // One log line under the XiaoMiSDK tag, not two, shows the duplicate's plugin was never
        // added.
        assertEquals(1, logCount("XiaoMiSDK", "小米登陆"));
    }

    @Test
    public void namesAreCaseSensitive() throws ReflectiveOperationException {
        YMSDK hub = freshHub();
        hub.loadRegisters(new ArrayList<>(Arrays.asList(
                router("XmSDK", 50, XMAD, "{}"),
                router("XMSDK", 50, XIAOMI, "{}"))));

        assertSame(XmSDK.getInstance(), YMSDK.getSdkObject("XmSDK"));
        assertSame(XiaoMiSDK.getInstance(), YMSDK.getSdkObject("XMSDK"));
        assertNotSame(YMSDK.getSdkObject("XmSDK"), YMSDK.getSdkObject("XMSDK"));
    }

    @Test
    public void classesAbsentFromTheAppAreSkipped() throws ReflectiveOperationException {
        YMSDK hub = freshHub();
        // The level-1 entry fails on its SDK class, so its plugin JSON is never read; in the
        // level-50 entry the missing IPay class is skipped and the IUser plugin still loads.
        hub.loadRegisters(new ArrayList<>(Arrays.asList(
                router("Gone", 1, "com.ym.sdk.gone.GoneSDK", XIAOMI_USER),
                router("XiaoMiSDK", 50, XIAOMI,
                        "{\"com.ym.sdk.base.IPay\":\"com.ym.sdk.gone.GonePay\",\"com.ym.sdk.base.IUser\":\"com.ym.sdk.xiaomi.XiaoMiSDKUser\"}"))));

        assertNull(YMSDK.getSdkObject("Gone"));
        assertEquals(1, logCount("YMSDK", "sdk not in this app, skipped: Gone (com.ym.sdk.gone.GoneSDK)"));
        assertEquals(1, logCount("YMSDK", "plugin not in this app, skipped: com.ym.sdk.gone.GonePay"));
        hub.onCreate(Robolectric.buildActivity(Activity.class).get());
        assertEquals(1, logCount("XiaoMiSDK", "小米登陆"));
    }

    /** A hub that has read no registration yet. */
    private static YMSDK freshHub() throws ReflectiveOperationException {
        // instance is private with no setter, so reflection clears it and the next getInstance
        // builds an empty hub.
        setStatic(YMSDK.class, "instance", null);
        return YMSDK.getInstance();
    }

    /**
     * Fixed-answer stub; level is boxed to Integer for getLevel.
     */
    private static IRegisterRouter router(final String name, final int level, final String sdkClass, final String plugins) {
        return new IRegisterRouter() {
            @Override
            public String getName() {
                return name;
            }

            @Override
            public Integer getLevel() {
                return level;
            }

            @Override
            public String getSdkClass() {
                return sdkClass;
            }

            @Override
            public String getPluginClass() {
                return plugins;
            }
        };
    }
}
