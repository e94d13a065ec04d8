/*
 * Shows a splash screen and then opens the next activity. After the permission step, CMYData is
 * asked for data, and the returned ydk is stored in YMSDK.ydk. In landscape, a splash ad is loaded
 * into splash_frame; in portrait, the app moves on at once. The shared handler makes sure only one
 * path navigates: dismiss, skip, error or the 6000 ms timeout. startActivity clears the handler,
 * so later calls do nothing. The target class has a default name, but a HEALTH_CLASS string
 * resource can override it.
 */
package com.ym.sdk;

import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.widget.FrameLayout;

import com.xiaomi.ad.mediation.MMAdConfig;
import com.xiaomi.ad.mediation.MMAdError;
import com.xiaomi.ad.mediation.splashad.MMAdSplash;
import com.xm.newcmysdk.CMYData;
import com.xm.newcmysdk.bean.FusionData;
import com.xm.newcmysdk.callback.SchemeCallBack;
import com.ym.sdk.splash.BaseSplashActivity;
import com.ym.sdk.utils.LogUtil;
import com.ym.sdk.xmad.AppConfig;

import java.util.HashMap;

public class SplashActivity extends BaseSplashActivity implements Handler.Callback {

    public static final String TAG = "XMAD";
    /**
     * Main-looper handler that carries the timeout message. startActivity sets it to null, and
     * that null is what blocks a second navigation.
     */
    private Handler handler;

    private MMAdSplash mSplashAd;

    /**
     * Splash ad timeout in milliseconds. The same value is the what code of the timeout message,
     * so handleMessage can recognise it.
     */
    private static final int TIME_OUT = 6000;

    public SplashActivity() {
        // Built with this activity as the callback, so the delayed timeout message reaches
        // handleMessage on the main thread.
        handler = new Handler(Looper.getMainLooper(), this);
    }

    @Override
    public void requestPermissionBefore() {
        setContentView(com.ym.sdk.xmad.R.layout.xmad_activity_splash);
    }

    @Override
    public void requestPermissionAfter() {
        // The success and failure callbacks both store the returned ydk and go on to initAd, so
        // the ad step runs however the data request ends.
        CMYData.Companion.getInstance().initData(this, new SchemeCallBack() {
            @Override
            public void getData(HashMap<String, FusionData> hashMap, String ydk) {
                LogUtil.e(TAG, "ydk = " + ydk);

                YMSDK.ydk = ydk;

                initAd();
            }

            @Override
            public void getFailed(String s, String ydk) {
                LogUtil.e(TAG, "ydk = " + ydk);

                YMSDK.ydk = ydk;

                initAd();
            }
        });

    }

    @Override
    public void requestPermissionResultCallback(boolean isAllSuccess) {

    }

    /**
     * 最终调用init广告
     */
    private synchronized void initAd() {
        LogUtil.e(TAG, "符合条件");

        // Rebuilt when null because startActivity returns without doing anything while handler is
        // null.
        if (handler == null) {
            handler = new Handler(Looper.getMainLooper());
        }
        // Only an exact SCREEN_ORIENTATION_LANDSCAPE request takes the ad path; any other
        // requested orientation goes straight to startActivity.
        if (this.getRequestedOrientation() == ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE) {
            /**如果横屏的时候，有开屏广告
             * 跳转的处理在开屏的回调中
             */
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    LogUtil.e(TAG, "开始进入开屏");
                    showSplashAd();
                }
            });
        } else {
            /**如果竖屏的时候，没有开屏广告
             * 跳转的处理在这里
             */
            startActivity();
        }
    }

    private void showSplashAd() {
        mSplashAd = new MMAdSplash(this, AppConfig.SPLASHID);
        mSplashAd.onCreate();
        FrameLayout container = findViewById(com.ym.sdk.xmad.R.id.splash_frame);

        MMAdConfig adConfig = new MMAdConfig();
        adConfig.imageHeight = 1920;
        adConfig.imageWidth = 1080;

        adConfig.splashAdTimeOut = TIME_OUT;
        adConfig.setSplashActivity(this);
        adConfig.setSplashContainer(container);

        // Dismiss, skip and error all end in startActivity; a click leaves the screen as it is.
        mSplashAd.load(adConfig, new MMAdSplash.SplashAdInteractionListener() {
            @Override
            public void onAdDismissed() {
                startActivity();
            }

            @Override
            public void onAdClicked() {


            }

            @Override
            public void onAdSkip() {
                startActivity();
            }

            @Override
            public void onError(MMAdError mmAdError) {
                LogUtil.e(TAG, "开屏请求错误" + mmAdError.errorCode + mmAdError.errorMessage);
                startActivity();
            }

            @Override
            public void onAdShow() {
                // Once the ad is visible, the pending timeout is dropped so it cannot cut the ad
                // short; leaving then depends on dismiss or skip.
                handler.removeCallbacksAndMessages(null);
            }
        });
        // Posted after load starts: if onAdShow has not arrived within 6000 ms, handleMessage
        // calls startActivity.
        handler.sendEmptyMessageDelayed(TIME_OUT, TIME_OUT);
    }

    private void startActivity() {
        // A null handler means navigation already happened, so repeated calls from the timeout and
        // ad callbacks end here.
        if (handler == null) {
            return;
        }
        // Pending messages are removed and the handler is cleared before launching, so a late
        // timeout cannot start the target a second time.
        handler.removeCallbacksAndMessages(null);
        handler = null;
        LogUtil.e(TAG, "跳过开屏广告");
        try {
            String className = "com.qiyimao.UnityPlayerActivity";
            // getIdentifier returns 0 when no HEALTH_CLASS string exists, so the default class
            // name is kept.
            int resId = getResources().getIdentifier("HEALTH_CLASS", "string", getPackageName());
            if (resId > 0) {
                className = getString(resId);
                LogUtil.d(TAG, "startActivity: "+className);
            }
            // If the class cannot be loaded or started, the error is only printed; the splash
            // stays open and the handler is already null.
            Class cls = Class.forName(className);
            Intent intent = new Intent(this, cls);
            startActivity(intent);
            finish();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public boolean handleMessage(Message message) {
        LogUtil.e(TAG, "即将跳转");
        // Only the timeout message navigates; any other what code is ignored.
        if (message.what == TIME_OUT) {
            startActivity();
        }
        return false;
    }


    @Override
    protected void onStart() {
        super.onStart();
        LogUtil.e(TAG, "开屏start");
    }

    @Override
    protected void onRestart() {
        super.onRestart();
        LogUtil.e(TAG, "开屏Restart");
    }

    @Override
    protected void onResume() {
        super.onResume();
        LogUtil.e(TAG, "开屏resume");
    }

    @Override
    protected void onPause() {
        super.onPause();
        LogUtil.e(TAG, "开屏pause");
    }

    @Override
    protected void onStop() {
        super.onStop();
        LogUtil.e(TAG, "开屏stop");
    }
}
