/*
 * Wraps the Xiaomi game-center SDK for initialization, login and exit. onProxyCreate builds the
 * app info from the XM_APPID and XM_APPKey params, starts MiCommplatform on the application
 * reference and registers a destroy hook with YMSDK; init later runs the privacy consent check and
 * the login on an activity. The session field links login to exit: only a successful login sets
 * it, and it decides whether exit goes through Xiaomi's exit flow or straight to YMSDK.
 */
package com.ym.sdk.xiaomi;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

import com.xiaomi.gamecenter.sdk.MiCommplatform;
import com.xiaomi.gamecenter.sdk.OnExitListner;
import com.xiaomi.gamecenter.sdk.OnInitProcessListener;
import com.xiaomi.gamecenter.sdk.OnLoginProcessListener;
import com.xiaomi.gamecenter.sdk.entry.MiAccountInfo;
import com.xiaomi.gamecenter.sdk.entry.MiAppInfo;
import com.ym.sdk.YMSDK;
import com.ym.sdk.listener.BaseActivityCallback;
import com.ym.sdk.utils.LogUtil;

import java.util.List;

/**
 * @Description 小米SDK支持
 */

public class XiaoMiSDK {

    public static String TAG = "XiaoMiSDK";
    private static XiaoMiSDK instance = null;
    /**
     * Null until a login finishes with code 0; exit() treats a null or empty value as not logged
     * in.
     */
    private static String session = null;

    /**
     * Read once when the class loads, so YMSDK params must already be available by then; AppKey
     * below follows the same rule.
     */
    public static String AppId = YMSDK.getParams("XM_APPID");
    public static String AppKey = YMSDK.getParams("XM_APPKey");

    public MiAppInfo appInfo;
    private XiaoMiSDK() {

    }

    //持有SDK唯一实例
    public static XiaoMiSDK getInstance() {
        // Lazily creates one shared instance on the first call, with no locking.
        if (instance == null) {
            instance = new XiaoMiSDK();
        }
        return instance;
    }

    /**
     * 小米SDK初始化
     */
    public void onProxyCreate() {

        appInfo = new MiAppInfo();
        appInfo.setAppId(AppId);
        appInfo.setAppKey(AppKey);
        LogUtil.d(TAG, "miid is：" + AppId);

        // Uses the application-level reference from YMSDK rather than an activity, so this can run
        // before any activity exists.
        MiCommplatform.Init(YMSDK.mainappref, appInfo, new OnInitProcessListener(){
            @Override
            public void finishInitProcess(List<String> list, int code) {
                LogUtil.d(TAG, "初始化成功！");
            }
            @Override
            public void onMiSplashEnd() {
                LogUtil.d(TAG, "小米闪屏结束！");
            }
        });

        // Registers the destroy hook right after init so MiCommplatform is told when the main
        // activity goes away.
        setActivityCallback();
    }

    /**
     * 小米初始化
     */
    public void init(Activity activity) {
        SharedPreferences sp = activity.getSharedPreferences(FILE_NAME, Context.MODE_PRIVATE);
        // Consent is forwarded only when the private share_data file already holds true for
        // sp_privacy; if the flag is missing, the default false skips it, and login still runs.
        if (sp.getBoolean(SP_PRIVACY, false)) {// 如果为true,则直接初始化
            MiCommplatform.getInstance().onUserAgreed(activity);
        }
        login(activity);
    }

    private void login(Activity activity) {
        LogUtil.i(TAG, "小米登陆");
        MiCommplatform.getInstance().miLogin(activity, new OnLoginProcessListener() {
            @Override
            public void finishLoginProcess(int code, MiAccountInfo accountInfo) {
                switch (code) {
                    // Only code 0 stores the session; -102 and -12 are just logged, and any other
                    // code is ignored, leaving session as it was.
                    case 0: {
                        LogUtil.e(TAG, "登陆成功");
                        session = accountInfo.getSessionId();
                    }
                    break;
                    case -102: {
                        LogUtil.e(TAG, "登陆失败");
                    }
                    break;
                    case -12: {
                        LogUtil.e(TAG, "取消登陆");
                    }
                    break;
                    default:
                        break;
                }
            }
        });
    }

    /**
     * 设置Activity周期回调
     */
    public void setActivityCallback() {
        try {
            // Any exception from registering the callback is printed and swallowed, so init
            // continues without the destroy hook.
            YMSDK.getInstance().setActivityCallback(new BaseActivityCallback() {

                @Override
                public void onDestroy() {
                    MiCommplatform.getInstance().onMainActivityDestory();
                }

                @Override
                public void onCreate() {

                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 退出游戏
     */
    public void exit() {
        // Example: after a successful login session holds an id, so the Xiaomi exit flow runs;
        // before login it is null and the app exits through YMSDK directly.
        if (!TextUtils.isEmpty(session)) {
            xiaomiExit();
        } else {
            YMSDK.getInstance().exitApp();
        }
    }

    public void xiaomiExit() {
        MiCommplatform.getInstance().miAppExit(YMSDK.getInstance().getContext(), new OnExitListner() {
            @Override
            public void onExit(int code) {
                LogUtil.e(TAG, "小米退出游戏接口:" + code);
                // The process is killed only when the callback reports 10001; any other code is
                // logged and the app keeps running.
                if (code == 10001) {
                    android.os.Process.killProcess(android.os.Process.myPid());
                }
            }
        });
    }

    //================SP Name===================
    private static final String FILE_NAME = "share_data";
    private static final String SP_PRIVACY = "sp_privacy";// 隐私协议
}
