/*
 * Plays a reward video ad through the Xiaomi mediation SDK and reports the outcome to YMSDK as
 * result codes. initAd must run first, because it stores the activity, creates the loader and
 * builds the config that showAd reuses. showAd only starts a load, and the load callback then
 * attaches this object as the interaction listener and plays the ad. A failed load, play error or
 * skip reports code 11 with a message, and a completed video reports 12.
 */
package com.ym.sdk.xmad.ad;

import android.app.Activity;

import com.xiaomi.ad.mediation.MMAdConfig;
import com.xiaomi.ad.mediation.MMAdError;
import com.xiaomi.ad.mediation.rewardvideoad.MMAdReward;
import com.xiaomi.ad.mediation.rewardvideoad.MMAdRewardVideo;
import com.xiaomi.ad.mediation.rewardvideoad.MMRewardVideoAd;
import com.ym.sdk.YMSDK;
import com.ym.sdk.utils.LogUtil;
import com.ym.sdk.xmad.AppConfig;

public class RewardAD implements IBaseAd, MMAdRewardVideo.RewardVideoAdListener, MMRewardVideoAd.RewardVideoAdInteractionListener {
    private static final String TAG = AppConfig.TAG + ":reward";
    private Activity mActivity;
    private MMAdRewardVideo rewardVideoAd;
    private MMAdConfig adConfig;

    @Override
    public void initAd(Activity activity) {
        LogUtil.d(TAG, "call init");
        this.mActivity = activity;

        // showAd calls this loader, so it must be set by initAd before any show request.
        rewardVideoAd = new MMAdRewardVideo(activity, AppConfig.REWARDID);
        rewardVideoAd.onCreate(); // 处理Activity生命周期

        // This runs after mActivity is assigned because the config passes that activity to the
        // full-screen player.
        initAdConfig();
    }

    private void initAdConfig() {
        adConfig = new MMAdConfig();
        adConfig.supportDeeplink = true;
        adConfig.imageHeight = 1920;
        adConfig.imageWidth = 1080;
        adConfig.viewWidth = 1080;
        adConfig.viewHeight = 1920;

        // The reward is five units under the given name, tied to a fixed user id.
        adConfig.rewardCount = 5;
        adConfig.rewardName = "金币"; // 设置奖励名称
        adConfig.userId = "demo_user"; // 激励视频用户id
        adConfig.setRewardVideoActivity(mActivity); // 激励视频全屏播放显示activity
    }

    /**
     * Nothing is preloaded here, because showAd issues the load itself.
     */
    @Override
    public void loadAd() {
    }

    @Override
    public void showAd() {
        LogUtil.d(TAG, "call show");

        // Each call requests a fresh ad, and playback starts in onRewardVideoAdLoaded, not here.
        rewardVideoAd.load(adConfig, this);
    }

    @Override
    public void hideAd() {

    }

    @Override
    public void onRewardVideoAdLoaded(MMRewardVideoAd mmRewardVideoAd) {
        // A null ad is reported the same way as a load error, with code 11.
        if (mmRewardVideoAd != null) {
            // 设置广告互动监听回调
            mmRewardVideoAd.setInteractionListener(this);
            // 展示广告
            mmRewardVideoAd.showAd(mActivity);
        } else {
            YMSDK.getInstance().onResult(11, "抱歉，暂无广告");
        }
    }

    @Override
    public void onRewardVideoAdLoadError(MMAdError mmAdError) {
        LogUtil.e(TAG, "load failed, errCode = " + mmAdError.errorCode + ", errMsg = " + mmAdError.errorMessage);
        YMSDK.getInstance().onResult(11, "抱歉，暂无广告");
    }

    @Override
    public void onAdShown(MMRewardVideoAd mmRewardVideoAd) {
        LogUtil.d(TAG, "onAdShown");
    }

    @Override
    public void onAdClicked(MMRewardVideoAd mmRewardVideoAd) {
        LogUtil.d(TAG, "onAdClicked");
    }

    @Override
    public void onAdError(MMRewardVideoAd mmRewardVideoAd, MMAdError mmAdError) {
        LogUtil.e(TAG, "show failed, errCode = " + mmAdError.errorCode + ", errMsg = " + mmAdError.errorMessage);
        YMSDK.getInstance().onResult(11, "广告播放失败");
    }

    @Override
    public void onAdClosed(MMRewardVideoAd mmRewardVideoAd) {
        LogUtil.d(TAG, "onAdClosed");
    }

    @Override
    public void onAdVideoComplete(MMRewardVideoAd mmRewardVideoAd) {
        LogUtil.d(TAG, "onAdVideoComplete");
        // Success is signalled on completion, not in onAdReward, which only logs.
        YMSDK.getInstance().onResult(12, "");
    }

    @Override
    public void onAdReward(MMRewardVideoAd mmRewardVideoAd, MMAdReward mmAdReward) {
        LogUtil.d(TAG, "onAdReward");
    }

    @Override
    public void onAdVideoSkipped(MMRewardVideoAd mmRewardVideoAd) {
        LogUtil.d(TAG, "onAdVideoSkipped");
        // A skipped video ends with code 11, so it never reaches the success report.
        YMSDK.getInstance().onResult(11, "广告未播放完成，奖励领取失败");
    }
}
