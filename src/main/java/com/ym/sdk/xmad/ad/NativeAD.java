/*
 * Shows a Xiaomi template ad in a centred white container laid over the activity content. initAd
 * builds the container, creates and starts the MMAdTemplate and points the config at the
 * container. showAd clears and reveals the container and starts a load, and onTemplateAdLoaded
 * renders the first returned ad with this class as interaction listener. hideAd clears and hides
 * the container, while the interaction and error callbacks only log and nothing is retried.
 */
package com.ym.sdk.xmad.ad;

import android.app.Activity;
import android.content.pm.ActivityInfo;
import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import com.xiaomi.ad.mediation.MMAdConfig;
import com.xiaomi.ad.mediation.MMAdError;
import com.xiaomi.ad.mediation.template.MMAdTemplate;
import com.xiaomi.ad.mediation.template.MMTemplateAd;
import com.ym.sdk.YMSDK;
import com.ym.sdk.utils.LogUtil;
import com.ym.sdk.xmad.AppConfig;
import com.ym.sdk.xmad.R;
import com.ym.sdk.xmad.util.ScreenUtils;
import com.ym.sdk.xmad.util.UIHandler;

import java.util.List;

public class NativeAD implements IBaseAd, MMAdTemplate.TemplateAdListener, MMTemplateAd.TemplateAdInteractionListener {

    private static final String TAG = AppConfig.TAG + ":native";
    /**
     * Shared across instances and volatile; after the first allowed show, later shows pass only
     * when YMSDK.ydk is "99".
     */
    private static volatile boolean isFirst = true;

    private MMAdTemplate mAdTemplate;
    private RelativeLayout adContainer;
    private MMAdConfig adConfig;

    @Override
    public void initAd(Activity activity) {
        LogUtil.e(TAG, "native call init, id is: " + AppConfig.NATIVEID);
        initView(activity);

        mAdTemplate = new MMAdTemplate(activity, AppConfig.NATIVEID);
        mAdTemplate.onCreate();
        initAdConfig(activity);
    }

    @Override
    public void loadAd() {
    }

    @Override
    public void showAd() {
        // Example: the first call clears isFirst and proceeds; every later call returns here
        // unless ydk is "99", even on a fresh instance.
        if (!isFirst && !"99".equals(YMSDK.ydk)) {
            return;
        }
        isFirst = false;
        LogUtil.e(TAG, "native call show");
        // Before initAd the container is null, so the call returns here, but isFirst has already
        // been cleared.
        if (adContainer == null) return;
        UIHandler.getInstance().post(new Runnable() {
            @Override
            public void run() {
                // Previous ad views are removed before a new load so rendered ads do not pile up.
                adContainer.removeAllViews();
                adContainer.setVisibility(View.VISIBLE);
            }
        });
        mAdTemplate.load(adConfig, this);
    }

    @Override
    public void hideAd() {
        LogUtil.e(TAG, "native call hide");
        if (adContainer == null) return;
        UIHandler.getInstance().post(new Runnable() {
            @Override
            public void run() {
                // Hiding also removes the ad views, so the next show starts from an empty
                // container.
                adContainer.removeAllViews();
                adContainer.setVisibility(View.GONE);
            }
        });
    }

    private void initView(Activity activity) {
        FrameLayout rootView = activity.getWindow().getDecorView().findViewById(android.R.id.content);
        adContainer = (RelativeLayout) activity.getLayoutInflater().inflate(R.layout.xmad_layout_ad_native, null);
        adContainer.setBackgroundColor(Color.WHITE);
        adContainer.setGravity(Gravity.CENTER);
        // Entries 0 to 3 are used as left, top, right and bottom margins in dp, each converted to
        // pixels.
        int[] margins = ScreenUtils.getMarginArray();
        FrameLayout.LayoutParams adContainerParams = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT,
                FrameLayout.LayoutParams.WRAP_CONTENT);
        adContainerParams.gravity = Gravity.CENTER;
        adContainerParams.leftMargin = ScreenUtils.dpToPx(margins[0]);
        adContainerParams.topMargin = ScreenUtils.dpToPx(margins[1]);
        adContainerParams.rightMargin = ScreenUtils.dpToPx(margins[2]);
        adContainerParams.bottomMargin = ScreenUtils.dpToPx(margins[3]);
        // Example: a 1080 px wide portrait screen gives 1080 × 0.8 = 864 px; a 2340 px landscape
        // screen gives 1170 px.
        if (activity.getRequestedOrientation() == ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE) {
            // 横屏，宽度为屏幕一半
            adContainerParams.width = activity.getWindowManager().getDefaultDisplay().getWidth() / 2;
        } else {
            // 竖屏，宽度为屏幕宽度的0.8
            adContainerParams.width = (int) (activity.getWindowManager().getDefaultDisplay().getWidth() * 0.8);
        }
        // Added to android.R.id.content, so the container sits centred above the game view.
        rootView.addView(adContainer, adContainerParams);
    }

    private void initAdConfig(Activity activity) {
        // Only the image size and container are set here, unlike the banner config.
        adConfig = new MMAdConfig();
        adConfig.imageHeight = 1920;// 高清全屏图片尺寸
        adConfig.imageWidth = 1080;
        adConfig.setTemplateContainer(adContainer);//显示广告容器
    }


    //TemplateAdListener start
    @Override
    public void onTemplateAdLoaded(List<MMTemplateAd> adList) {
        LogUtil.d(TAG, "native onTemplateAdLoaded");
        // A null or empty list shows nothing; from a non-empty list only the first ad is rendered.
        if (adList != null && !adList.isEmpty()) {
            MMTemplateAd ad = adList.get(0);
            // Passing this routes render and interaction events to the listener methods below.
            ad.showAd(this);
        }
    }

    @Override
    public void onTemplateAdLoadError(MMAdError error) {
        // Load errors only log; the container stays visible and empty until hideAd.
        LogUtil.d(TAG, "native onTemplateAdLoadError, errCode = " + error.errorCode + ", errMsg = " + error.errorMessage);
    }
    //TemplateAdListener end

    //TemplateAdInteractionListener start
    @Override
    public void onAdLoaded() {
        LogUtil.d(TAG, "native onAdLoaded");
    }

    @Override
    public void onAdRenderFailed() {
        LogUtil.d(TAG, "native onAdRenderFailed");
    }

    @Override
    public void onError(MMAdError error) {
        LogUtil.d(TAG, "native onError, errCode = " + error.errorCode + ", errMsg = " + error.errorMessage);
    }

    @Override
    public void onAdShow() {
        LogUtil.d(TAG, "native onAdShow");
    }

    @Override
    public void onAdClicked() {
        LogUtil.d(TAG, "native onAdClicked");
    }

    @Override
    public void onAdDismissed() {
        LogUtil.d(TAG, "native onAdDismissed");
    }
    //TemplateAdInteractionListener end
}
