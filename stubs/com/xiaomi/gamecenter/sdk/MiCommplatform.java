/*
 * Stand-in for the Xiaomi account service (not available here): init reports done, login
 * answers 0 with a new account once init has run, exit answers 10001.
 */
package com.xiaomi.gamecenter.sdk;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import com.xiaomi.gamecenter.sdk.entry.MiAccountInfo;
import com.xiaomi.gamecenter.sdk.entry.MiAppInfo;

import java.util.ArrayList;
import java.util.UUID;

public class MiCommplatform {

    public static final int INIT_DONE = 0;
    public static final int LOGIN_SUCCESS = 0;
    public static final int LOGIN_FAILED = -102;
    public static final int EXIT_CONFIRMED = 10001;

    private static final String TAG = "MiCommplatform";
    private static MiCommplatform instance = null;

    private final Handler handler = new Handler(Looper.getMainLooper());
    private MiAppInfo appInfo;

    private MiCommplatform() {
    }

    public static MiCommplatform getInstance() {
        if (instance == null) {
            instance = new MiCommplatform();
        }
        return instance;
    }

    public static void Init(Context context, MiAppInfo appInfo, OnInitProcessListener listener) {
        Log.i(TAG, "Init appId=" + appInfo.getAppId() + " appKey=" + appInfo.getAppKey());
        getInstance().appInfo = appInfo;
        listener.finishInitProcess(new ArrayList<String>(), INIT_DONE);
        listener.onMiSplashEnd();
    }

    public void onUserAgreed(Activity activity) {
        Log.i(TAG, "onUserAgreed");
    }

    /**
     * The real login signs the player in through the Xiaomi account service; this one answers
     * LOGIN_SUCCESS on the next main-loop turn with a made-up account, or LOGIN_FAILED if Init
     * never ran.
     */
    public void miLogin(Activity activity, final OnLoginProcessListener listener) {
        handler.post(new Runnable() {
            @Override
            public void run() {
                if (appInfo == null) {
                    listener.finishLoginProcess(LOGIN_FAILED, null);
                    return;
                }
                String sessionId = UUID.randomUUID().toString();
                MiAccountInfo account = new MiAccountInfo(appInfo.getAppId() + ":" + sessionId.hashCode(), sessionId);
                Log.i(TAG, "login uid=" + account.getUid());
                listener.finishLoginProcess(LOGIN_SUCCESS, account);
            }
        });
    }

    /**
     * The real exit call asks the player first; this one answers EXIT_CONFIRMED on the next
     * main-loop turn without asking.
     */
    public void miAppExit(Activity activity, final OnExitListner listener) {
        handler.post(new Runnable() {
            @Override
            public void run() {
                listener.onExit(EXIT_CONFIRMED);
            }
        });
    }

    public void onMainActivityDestory() {
        Log.i(TAG, "onMainActivityDestory");
    }
}
