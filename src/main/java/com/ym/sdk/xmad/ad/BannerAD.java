/*
 * Shows a Xiaomi mediation banner in a container added over the activity's content view. initAd
 * builds the container, creates and starts the MMAdBanner, then fills a config pointing at that
 * container. showAd clears and reveals the container and asks the banner to load and show, with
 * this class receiving the load and interaction callbacks. After an error or a dismissal it
 * schedules showAd again, which still passes through the same gating checks.
 */
package com.ym.sdk.xmad.ad;

import android.app.Activity;
import android.content.pm.ActivityInfo;
import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;

import com.xiaomi.ad.mediation.MMAdConfig;
import com.xiaomi.ad.mediation.MMAdError;
import com.xiaomi.ad.mediation.banner.MMAdBanner;
import com.ym.sdk.YMSDK;
import com.ym.sdk.utils.LogUtil;
import com.ym.sdk.xmad.AppConfig;
import com.ym.sdk.xmad.R;
import com.ym.sdk.xmad.util.UIHandler;

public class BannerAD implements IBaseAd, MMAdBanner.BannerAdInteractionListener {

    private static final String TAG = AppConfig.TAG + ":banner";
    /**
     * Shared by all instances: after the first allowed show, later shows go through only when
     * YMSDK.ydk is "99".
     */
    private static boolean isFirst = true;
    /**
     * Passed to postDelay as 30,000.
     */
    private static final int RESHOW_TIME = 30 * 1000;// 重新显示间隔30s

    private MMAdBanner bannerAd;
    private MMAdConfig adConfig;
    private FrameLayout adContainer;

    @Override
    public void initAd(Activity activity) {
        initView(activity);

        bannerAd = new MMAdBanner(activity, AppConfig.BANNERID);
        bannerAd.onCreate();

        initAdConfig(activity);
    }

    @Override
    public void loadAd() {

    }

    @Override
    public void showAd() {
        // The ShowBanner param must be exactly "1"; this check comes before the first-show gate,
        // so a refused call leaves isFirst unchanged.
        if (!"1".equals(YMSDK.getParams(AppConfig.PARAM_KEY_SHOW_BANNER))) {
            LogUtil.e(TAG, "不显示Banner！如有错误，请查看数据库 ShowBanner 字段!");
            return;
        }
        // Example: the first call passes and clears isFirst; a second call, including a retry from
        // reShowAd, returns here unless ydk is "99".
        if (!isFirst && !"99".equals(YMSDK.ydk)) {
            return;
        }
        isFirst = false;
        LogUtil.e(TAG, "banner call show");
        UIHandler.getInstance().post(new Runnable() {
            @Override
            public void run() {
                // Old banner views are removed before loading so a new banner does not stack on
                // the previous one.
                adContainer.removeAllViews();
                adContainer.setVisibility(View.VISIBLE);
            }
        });
        // The load starts on the calling thread, while the view changes above are posted to the UI
        // handler.
        bannerAd.loadAndShow(adConfig, this);
    }

    @Override
    public void hideAd() {
        LogUtil.d(TAG, "banner call hide");
        UIHandler.getInstance().post(new Runnable() {
            @Override
            public void run() {
                // Only hides the container; the banner views stay until the next showAd clears
                // them.
                if (null != adContainer) {
                    adContainer.setVisibility(View.GONE);
                }
            }
        });
    }

    private void initView(Activity activity) {
        FrameLayout rootView = activity.getWindow().getDecorView().findViewById(android.R.id.content);
        // Inflated with a null parent so the layout params set below decide size and placement.
        adContainer = (FrameLayout) activity.getLayoutInflater().inflate(R.layout.xmad_layout_ad_banner, null);
        adContainer.setBackgroundColor(Color.TRANSPARENT);
        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT,
                FrameLayout.LayoutParams.WRAP_CONTENT);
        // Bottom-centred by default; BannerPosition set to "true" moves it to the top.
        params.gravity = Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL;
        if ("true".equals(YMSDK.getParams(AppConfig.PARAM_KEY_BANNER_POSITION))) {
            params.gravity = Gravity.TOP | Gravity.CENTER_HORIZONTAL;
        }
        // Only an activity requesting landscape gets half the display width, e.g. 2340 px becomes
        // 1170; otherwise it stays full width.
        if (activity.getRequestedOrientation() == ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE) {
            // 横屏，宽度为屏幕一半
            params.width = activity.getWindowManager().getDefaultDisplay().getWidth() / 2;
        }
        rootView.addView(adContainer, params);
    }

    private void initAdConfig(Activity activity) {
        // Must run after initView, because the config captures the container created there.
        adConfig = new MMAdConfig();
        adConfig.supportDeeplink = true;
        adConfig.imageWidth = 640;// banner宽高比为2
        adConfig.imageHeight = 320;
        adConfig.viewWidth = 360;//banner组件宽度
        adConfig.viewHeight = 54;//banner组件高度
        adConfig.setBannerContainer(adContainer);//显示广告容器
        adConfig.setBannerActivity(activity);
    }

     //MMAdBanner.BannerAdInteractionListener start
        /**
         * 广告加载成功
         */
        @Override
        public void onAdLoad() {
            LogUtil.d(TAG, "banner onAdLoad");
        }

        /**
         * 请求广告错误，稍后重新显示
         * @param mmAdError：错误码和错误信息
         */
        @Override
        public void onError(MMAdError mmAdError) {
            LogUtil.d(TAG, "banner请求错误,errCode = " + mmAdError.errorCode + ", errMsg = " + mmAdError.errorMessage);
            // Failures are retried after RESHOW_TIME rather than immediately.
            reShowAd();
        }

    /**
     * 广告显示
     */
    @Override
        public void onAdShow() {
            LogUtil.d(TAG, "banner onAdShow");
        }

        /**
         * 广告被点击
         */
        @Override
        public void onAdClicked() {
            LogUtil.d(TAG, "banner onAdClicked");
        }

        /**
         * 广告消失，稍后重新显示
         */
        @Override
        public void onAdDismissed() {
            LogUtil.d(TAG, "banner onAdDismissed");
            reShowAd();
        }
    //MMAdBanner.BannerAdInteractionListener end

    private void reShowAd() {
        // Each error or dismissal posts one delayed showAd, and the retried show is still subject
        // to the ShowBanner and first-show checks.
        UIHandler.getInstance().postDelay(new Runnable() {
            @Override
            public void run() {
                showAd();
            }
        }, RESHOW_TIME);
    }
}
