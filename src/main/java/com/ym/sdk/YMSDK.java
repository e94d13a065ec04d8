/*
 * Central hub between the Unity game and the modules. When the application is created, init builds
 * a fixed list of registrations, and loadRegisters sorts them by level. It stores one SDK
 * singleton per name in sdkObjects and creates each listed plugin class, filing it into apps or
 * users by the interface it implements. Each IApp plugin then gets init, and onProxyCreate if it
 * lists that method. Later the game activity calls onCreate, which stores the activity and hands
 * it to the IUser plugins; ADEvent and exit go only to plugins whose isSupportMethod names them,
 * and onResult sends answers back to the game.
 */
package com.ym.sdk;

import android.app.Activity;
import android.app.Application;
import android.content.Context;

import com.Params;
import com.unity3d.player.UnityPlayer;
import com.ym.sdk.base.IApp;
import com.ym.sdk.base.IUser;
import com.ym.sdk.listener.BaseActivityCallback;
import com.ym.sdk.register.*;
import com.ym.sdk.router.IRegisterRouter;
import com.ym.sdk.utils.LogUtil;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

/**
 * The SDK hub: starts the registered modules and passes the game's calls to their plugins.
 */
public class YMSDK {

    private static final String TAG = "YMSDK";
    /** The game object and method that receive onResult, as "code|msg". */
    private static final String UNITY_OBJECT = "YMSDK";
    private static final String UNITY_METHOD = "onResult";

    /** Ad strategy level from the ad-strategy data service; "99" lets ads show again. */
    public static String ydk;
    /**
     * Set by YMApplication just before init, so it is non-null for everything init starts.
     */
    public static Context mainappref;

    /**
     * The tests set this to null through reflection to get a hub with no registrations.
     */
    private static YMSDK instance = null;

    /**
     * Keyed by exact, case-sensitive registration name; after sorting, the first registration that
     * stores a name wins and later ones with that name are skipped.
     */
    private final Map<String, Object> sdkObjects = new HashMap<>();
    /**
     * Filled by addPlugin in load order; a plugin class that implements both interfaces is one
     * object that sits in both lists.
     */
    private final List<IApp> apps = new ArrayList<>();
    private final List<IUser> users = new ArrayList<>();
    /**
     * Callbacks are added and never removed, so each one hears every later onCreate and onDestroy.
     */
    private final List<BaseActivityCallback> activityCallbacks = new ArrayList<>();
    /**
     * Null until onCreate; exitApp checks for that.
     */
    private Activity context;

    private YMSDK() {

    }

    public static YMSDK getInstance() {
        if (instance == null) {
            instance = new YMSDK();
        }
        return instance;
    }

    /**
     * Looks the key up in Params.ADParameter and casts the value to String, so a value of any
     * other type throws ClassCastException.
     */
    public static String getParams(String key) {
        return (String) Params.ADParameter.get(key);
    }

    /**
     * Plugins cast this to their own SDK class; HashMap.get gives null for a name that nothing
     * registered under.
     */
    public static Object getSdkObject(String name) {
        return getInstance().sdkObjects.get(name);
    }

    /**
     * Called by the application: reads the registrations, then starts each IApp plugin.
     */
    public void init(Application app) {
        // Collections.sort in loadRegisters is stable, so entries with equal levels keep the order
        // listed here.
        List<IRegisterRouter> registers = new ArrayList<>();
        Collections.addAll(registers, new SDKRegister030789247(), new SDKRegister220a7c002(),
                new SDKRegister3bf9e00e7(), new SDKRegister4c15671f6(), new SDKRegister5739f8d0e(),
                new SDKRegister59946e5cc(), new SDKRegister70dd50cbb(), new SDKRegister777869722(),
                new SDKRegisterd2af44326(), new SDKRegisterd3a35a302(), new SDKRegisterd3aa2b65c(),
                new SDKRegistere21d01e5b(), new SDKRegisteredc07fb23(), new SDKRegisterf614a4f4a(),
                new SDKRegisterfbe894fb2());
        loadRegisters(registers);
        // Plugins start in the order loadRegisters added them, that is by level; init is called on
        // every IApp, onProxyCreate only on those that list it.
        for (IApp plugin : apps) {
            plugin.init(app);
            if (plugin.isSupportMethod("onProxyCreate")) {
                plugin.onProxyCreate();
            }
        }
    }

    /**
     * In getLevel() order, takes each name once: its SDK object from the SDK class's static
     * getInstance(), and each plugin class of its JSON. Classes that are not in the app are
     * skipped.
     */
    void loadRegisters(List<IRegisterRouter> registers) {
        // getLevel must be non-null: compareTo unboxes both values, and a null would throw out of
        // init.
        Collections.sort(registers, new Comparator<IRegisterRouter>() {
            @Override
            public int compare(IRegisterRouter a, IRegisterRouter b) {
                return a.getLevel().compareTo(b.getLevel());
            }
        });
        for (IRegisterRouter register : registers) {
            String name = register.getName();
            // A name counts as taken only once its SDK object is stored, so if the first
            // registration of a name has a missing SDK class, a later one with that name can still
            // register.
            if (sdkObjects.containsKey(name)) {
                LogUtil.d(TAG, "sdk already registered: " + name);
                continue;
            }
            try {
                // The SDK class needs a public static no-argument getInstance; invoke(null) calls
                // it statically and its return value is what getSdkObject hands out.
                sdkObjects.put(name, Class.forName(register.getSdkClass()).getMethod("getInstance").invoke(null));
                LogUtil.d(TAG, "sdk registered: " + name);
                // Only the JSON values are used:
                // {"com.ym.sdk.base.IUser":"com.ym.sdk.xiaomi.XiaoMiSDKUser"} adds one
                // XiaoMiSDKUser to users, and the key plays no part because addPlugin files the
                // plugin by instanceof.
                JSONObject plugins = new JSONObject(register.getPluginClass());
                Iterator<String> keys = plugins.keys();
                while (keys.hasNext()) {
                    addPlugin(plugins.getString(keys.next()));
                }
            } catch (ClassNotFoundException e) {
                LogUtil.d(TAG, "sdk not in this app, skipped: " + name + " (" + register.getSdkClass() + ")");
            } catch (ReflectiveOperationException | JSONException e) {
                LogUtil.e(TAG, "sdk " + name + " failed to register: " + e);
            }
        }
    }

    /**
     * Needs a no-argument constructor; an instance that implements neither interface is logged as
     * registered and then dropped.
     */
    private void addPlugin(String className) throws ReflectiveOperationException {
        Object plugin;
        try {
            plugin = Class.forName(className).getDeclaredConstructor().newInstance();
        } catch (ClassNotFoundException e) {
            LogUtil.d(TAG, "plugin not in this app, skipped: " + className);
            return;
        }
        if (plugin instanceof IApp) {
            apps.add((IApp) plugin);
        }
        if (plugin instanceof IUser) {
            users.add((IUser) plugin);
        }
        LogUtil.d(TAG, "plugin registered: " + className);
    }

    public void setActivityCallback(BaseActivityCallback callback) {
        activityCallbacks.add(callback);
    }

    /** The game activity. */
    public Activity getContext() {
        return context;
    }

    // ================= the game's entry points =================

    public void onCreate(Activity activity) {
        // Stored first, so getContext already returns this activity while the IUser plugins and
        // callbacks run.
        context = activity;
        for (IUser plugin : users) {
            if (plugin.isSupportMethod("init")) {
                plugin.init(activity);
            }
        }
        // Callbacks run after the plugins, so any callback a plugin registers in its init also
        // gets this onCreate.
        for (BaseActivityCallback callback : activityCallbacks) {
            callback.onCreate();
        }
    }

    public void onDestroy() {
        for (BaseActivityCallback callback : activityCallbacks) {
            callback.onDestroy();
        }
    }

    public void ADEvent(String ADType, String ADSpot) {
        for (IUser plugin : users) {
            if (plugin.isSupportMethod("ADEvent")) {
                plugin.ADEvent(ADType, ADSpot);
            }
        }
    }

    public void exit() {
        for (IUser plugin : users) {
            if (plugin.isSupportMethod("exit")) {
                plugin.exit();
            }
        }
    }

    // ================= to the game =================

    public void onResult(int code, String msg) {
        LogUtil.d(TAG, "onResult " + code + ": " + msg);
        // Code 1 with msg "ok" arrives as "1|ok"; msg is not escaped, so a '|' inside it reaches
        // the game unchanged.
        UnityPlayer.UnitySendMessage(UNITY_OBJECT, UNITY_METHOD, code + "|" + msg);
    }

    public void exitApp() {
        // Finishes the game activity only if onCreate has stored one; the process is killed either
        // way.
        if (context != null) {
            context.finish();
        }
        android.os.Process.killProcess(android.os.Process.myPid());
    }
}
