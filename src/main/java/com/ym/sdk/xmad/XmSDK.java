/*
 * Sets up the Xiaomi ad mediation SDK and routes ad requests to an ADManager. onProxyCreate
 * initialises MiMoNewSdk on the application reference with the ad app id and game name. init then
 * binds an activity, creates and initialises the ADManager and reports two results to YMSDK, and
 * ADEvent forwards each request onto that activity's UI thread. init must run before ADEvent,
 * since both fields ADEvent uses are set there.
 */
package com.ym.sdk.xmad;

import android.app.Activity;

import com.xiaomi.ad.mediation.internal.config.IMediationConfigInitListener;
import com.xiaomi.ad.mediation.mimonew.MIMOAdSdkConfig;
import com.xiaomi.ad.mediation.mimonew.MiMoNewSdk;
import com.ym.sdk.YMSDK;
import com.ym.sdk.utils.LogUtil;
import com.ym.sdk.xmad.ad.ADManager;

public class XmSDK {

    private static XmSDK instance = null;
    private Activity mActivity;
    private ADManager adManager;

    private XmSDK() {

    }

    public static XmSDK getInstance() {
        if (instance == null) {
            instance = new XmSDK();
        }
        return instance;
    }

    public void onProxyCreate() {
        LogUtil.e(AppConfig.TAG, "init xiaomi ad, appid is: " + AppConfig.APPID);
        // Debug and staging are both turned off; success and failure only log, so nothing later
        // waits on this callback.
        MiMoNewSdk.init(YMSDK.mainappref,  // 为App上下文
                // 为小米移动联盟注册的应用Id
                AppConfig.APPID,
                // 为小米移动联盟注册的游戏名
                AppConfig.APPNAME,
                // sdk配置，关闭debug与staging
                new MIMOAdSdkConfig.Builder()
                        .setDebug(false)
                        .setStaging(false)
                        .build(),
                // 初始化结果回调
                new IMediationConfigInitListener() {
                    @Override
                    public void onSuccess() {
                        LogUtil.e(AppConfig.TAG, "米盟SDK初始化成功");
                    }

                    @Override
                    public void onFailed(int i) {
                        LogUtil.e(AppConfig.TAG, "米盟SDK初始化失败，错误码：" + i);
                    }
                });
    }

    void init(Activity activity) {
        mActivity = activity;
        adManager = new ADManager();
        adManager.init(mActivity);

        // Sends result 15 with "1" and result 5 with "true" to YMSDK once the ad manager is ready.
        YMSDK.getInstance().onResult(15, "1");
        YMSDK.getInstance().onResult(5, String.valueOf(true));
    }

    void ADEvent(final String ADType, final String ADSpot) {
        // Ad views are touched on the UI thread, so the call is posted there whatever thread the
        // caller is on.
        mActivity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                adManager.ADEvent(mActivity, ADType, ADSpot);
            }
        });
    }
}
