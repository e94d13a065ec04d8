/*
 * Creates the banner, reward and native ads for an activity and maps ad event names to show or
 * hide calls on them. init must run first, since ADEvent uses the three fields it fills.
 */
package com.ym.sdk.xmad.ad;

import android.app.Activity;

import com.ym.sdk.YMSDK;
import com.ym.sdk.utils.LogUtil;
import com.ym.sdk.xmad.AppConfig;

public class ADManager {

    private IBaseAd bannerAD, nativeAD, rewardAD;

    public void init(Activity activity) {
        bannerAD = new BannerAD();
        bannerAD.initAd(activity);
        // 如果主屏幕显示banner-ad，则主动显示一次
        if ("1".equals(YMSDK.getParams("mainBannerShow"))) {
            bannerAD.showAd();
        } else {
            LogUtil.d(AppConfig.TAG, "banner not show on main screen!");
        }

        rewardAD = new RewardAD();
        rewardAD.initAd(activity);
        // native-ad 不主动显示
        nativeAD = new NativeAD();
        nativeAD.initAd(activity);
    }

    public void ADEvent(Activity activity, String ADType, String ADSpot) {
        LogUtil.d(AppConfig.TAG, "ADType = " + ADType + " ; ADSpot = " + ADSpot);
        // Several names share a branch, e.g. "CPAD" and "NativeStartAD" both show the native ad;
        // "SceneVideoAD" and unknown names do nothing, and a null ADType throws in the string
        // switch.
        switch (ADType) {
            case "BannerStartAD":
            case "ShowBanner":
                bannerAD.showAd();
                break;
            case "BannerEndAD":
            case "HideBanner":
                bannerAD.hideAd();
                break;
            case "CPAD":
            case "NativeStartAD":
                nativeAD.showAd();
                break;
            case "NativeEndAD":
                nativeAD.hideAd();
                break;
            case "RewardVideoAD":
                rewardAD.showAd();
                break;
            case "SceneVideoAD":
            default:
                break;
        }
    }
}
