/*
 * Shows a full-screen interstitial from the INSERTID slot. initAd creates the
 * MMAdFullScreenInterstitial on the activity and prepares a portrait-sized config. showAd starts a
 * load, and when the ad arrives the class sets itself as interaction listener and shows it on the
 * stored activity. loadAd and hideAd only log, and the load, render and interaction callbacks only
 * log, with no retry on errors.
 */
package com.ym.sdk.xmad.ad;

import android.app.Activity;

import com.xiaomi.ad.mediation.MMAdConfig;
import com.xiaomi.ad.mediation.MMAdError;
import com.xiaomi.ad.mediation.fullscreeninterstitial.MMAdFullScreenInterstitial;
import com.xiaomi.ad.mediation.fullscreeninterstitial.MMFullScreenInterstitialAd;
import com.ym.sdk.utils.LogUtil;
import com.ym.sdk.xmad.AppConfig;

public class InsertVideoAD implements IBaseAd, MMAdFullScreenInterstitial.FullScreenInterstitialAdListener,
        MMFullScreenInterstitialAd.FullScreenInterstitialAdInteractionListener {
    private static final String TAG = AppConfig.TAG + ":insertVideo";

    private Activity mActivity;
    private MMAdFullScreenInterstitial mmAdFullScreenInterstitial;
    private MMAdConfig adConfig;

    @Override
    public void initAd(Activity activity) {
        LogUtil.d(TAG, "init ad, id is: " + AppConfig.INSERTID);
        mActivity = activity;
        mmAdFullScreenInterstitial = new MMAdFullScreenInterstitial(mActivity, AppConfig.INSERTID);
        // onCreate is called right after construction, before any load.
        mmAdFullScreenInterstitial.onCreate();

        initAdConfig(activity);
    }

    private void initAdConfig(Activity activity) {
        adConfig = new MMAdConfig();
        adConfig.supportDeeplink = true; // 支持deeplink
        // These sizes describe a 1080 by 1920 portrait image and view.
        adConfig.imageHeight = 1920;
        adConfig.imageWidth = 1080;
        adConfig.viewWidth = 1080;
        adConfig.viewHeight = 1920;// 按实际比例填写
        adConfig.setInsertActivity(activity);
    }

    @Override
    public void loadAd() {
        LogUtil.d(TAG, "call load ad");
    }

    @Override
    public void showAd() {
        LogUtil.d(TAG, "call show ad");
        if (null != mmAdFullScreenInterstitial) {
            // Each call starts a new load; before initAd the field is null and the call only logs.
            mmAdFullScreenInterstitial.load(adConfig, this);
        }
    }

    @Override
    public void hideAd() {
        LogUtil.d(TAG, "call hide ad");
    }

    // ===============================interface start=================================
    @Override
    public void onFullScreenInterstitialAdLoaded(MMFullScreenInterstitialAd fullScreenInterstitialAd) {
        LogUtil.d(TAG, "onFullScreenInterstitialAdLoaded");
        // A null ad is ignored; otherwise showing follows at once, so the ad appears as soon as
        // the load completes.
        if (null != fullScreenInterstitialAd) {
            // Set before showAd so the display events come back to this class.
            fullScreenInterstitialAd.setInteractionListener(this);
            fullScreenInterstitialAd.showAd(mActivity);
        }
    }

    @Override
    public void onFullScreenInterstitialAdLoadError(MMAdError mmAdError) {
        // Errors only log; a later showAd call is needed to try again.
        LogUtil.e(TAG, "onFullScreenInterstitialAdLoadError, errCode = " + mmAdError.errorCode + ", errMsg = " + mmAdError.errorMessage);
    }

    @Override
    public void onAdShown(MMFullScreenInterstitialAd fullScreenInterstitialAd) {
        LogUtil.d(TAG, "onAdShown");
    }

    @Override
    public void onAdClicked(MMFullScreenInterstitialAd fullScreenInterstitialAd) {
        LogUtil.d(TAG, "onAdClicked");
    }

    @Override
    public void onAdVideoComplete(MMFullScreenInterstitialAd fullScreenInterstitialAd) {
        LogUtil.d(TAG, "onAdVideoComplete");
    }

    @Override
    public void onAdClosed(MMFullScreenInterstitialAd fullScreenInterstitialAd) {
        LogUtil.d(TAG, "onAdClosed");
    }

    @Override
    public void onAdVideoSkipped(MMFullScreenInterstitialAd fullScreenInterstitialAd) {
        LogUtil.d(TAG, "onAdVideoSkipped");
    }

    @Override
    public void onAdRenderFail(MMFullScreenInterstitialAd fullScreenInterstitialAd, int errCode, String errMsg) {
        // Render failures are also only logged, so nothing is retried.
        LogUtil.e(TAG, "onAdRenderFail, errCode = " + errCode + ", errMsg = " + errMsg);
    }
    // ===============================interface end=================================
}
