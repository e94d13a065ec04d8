/*
 * Drives the ad layer end to end under Robolectric: each test starts the game activity, sends ad
 * events through YMSDK.ADEvent or calls an ad class directly, then checks the two ad containers,
 * the messages the game received through unityResults and counts of log lines. Params.ADParameter
 * and YMSDK.ydk are static, so a test that changes a param sets it before startGame and puts the
 * old value back in finally. The stub ads post their callbacks to the main looper, and idle() is
 * called before every check that depends on them.
 */
package com.ym.sdk.xmad;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.Params;
import com.xiaomi.ad.mediation.MMAdError;
import com.ym.sdk.HubTestSupport;
import com.ym.sdk.YMSDK;
import com.ym.sdk.xmad.ad.BannerAD;
import com.ym.sdk.xmad.ad.InsertVideoAD;
import com.ym.sdk.xmad.ad.RewardAD;
import com.ym.sdk.xmad.util.ScreenUtils;

import org.junit.Test;

import java.time.Duration;
import java.util.Arrays;
import java.util.List;

public class GameAdTest extends HubTestSupport {

    /** ADManager adds the banner container, then the native one, to the game's content. */
    private static ViewGroup container(Activity game, int index) {
        // getChildAt gives null for an index past the last child, so banner() or nativeAd() called
        // before the game has added its containers returns null.
        return (ViewGroup) ((ViewGroup) game.findViewById(android.R.id.content)).getChildAt(index);
    }

    private static ViewGroup banner(Activity game) {
        return container(game, 0);
    }

    private static ViewGroup nativeAd(Activity game) {
        return container(game, 1);
    }

    private static void event(String type) {
        YMSDK.getInstance().ADEvent(type, "main");
        idle();
    }

    /**
     * Shown means VISIBLE with exactly one child, the stub's placeholder; hidden means GONE with
     * no children, so a hide that only changes visibility fails the false case.
     */
    private static void assertShown(ViewGroup container, boolean shown) {
        assertEquals(shown ? View.VISIBLE : View.GONE, container.getVisibility());
        assertEquals(shown ? 1 : 0, container.getChildCount());
    }

    @SuppressWarnings("unchecked")
    private static String putParam(String key, String value) {
        // put returns the key's previous value, which each caller restores in its finally block
        // even when an assertion fails.
        return (String) Params.ADParameter.put(key, value);
    }

    @Test
    public void gameStartPlacesTheAdsAndTellsTheGame() {
        Activity game = startGame().get();
        idle();

        // These two messages come from startup alone; later tests expect lists that begin with
        // them.
        assertEquals(Arrays.asList("15|1", "5|true"), unityResults());
        FrameLayout.LayoutParams bannerParams = (FrameLayout.LayoutParams) banner(game).getLayoutParams();
        assertEquals(Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, bannerParams.gravity);
        // Half the display width by integer division, so a 1081-pixel display gives 540.
        assertEquals(game.getWindowManager().getDefaultDisplay().getWidth() / 2, bannerParams.width);
        assertEquals(0, banner(game).getChildCount());
        FrameLayout.LayoutParams nativeParams = (FrameLayout.LayoutParams) nativeAd(game).getLayoutParams();
        // Only the top margin is set, 60 dp in pixels; comparing all four as one list reports
        // every margin in a single failure.
        assertEquals(Arrays.asList(0, ScreenUtils.dpToPx(60), 0, 0), Arrays.asList(nativeParams.leftMargin,
                nativeParams.topMargin, nativeParams.rightMargin, nativeParams.bottomMargin));
    }

    @Test
    public void bannerPositionAndMainScreenShowFollowTheParams() {
        // Both values are set before startGame because the test checks their effect right after
        // start.
        String position = putParam(AppConfig.PARAM_KEY_BANNER_POSITION, "true");
        String mainShow = putParam(AppConfig.PARAM_KEY_MAIN_BANNER_SHOW, "1");
        try {
            Activity game = startGame().get();
            idle();
            FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) banner(game).getLayoutParams();
            // "true" moves the banner from BOTTOM to TOP, keeping it centred horizontally.
            assertEquals(Gravity.TOP | Gravity.CENTER_HORIZONTAL, params.gravity);
            assertShown(banner(game), true);
        } finally {
            putParam(AppConfig.PARAM_KEY_BANNER_POSITION, position);
            putParam(AppConfig.PARAM_KEY_MAIN_BANNER_SHOW, mainShow);
        }
    }

    @Test
    public void bannerShowsAndHides() {
        Activity game = startGame().get();
        event("ShowBanner");
        assertShown(banner(game), true);
        event("HideBanner");
        // Hiding is checked by visibility alone, not with assertShown, so a banner that keeps its
        // child view still passes.
        assertEquals(View.GONE, banner(game).getVisibility());
    }

    @Test
    public void nativeAdShowsAndHides() {
        Activity game = startGame().get();
        event("CPAD");
        assertShown(nativeAd(game), true);
        event("NativeEndAD");
        assertShown(nativeAd(game), false);
    }

    @Test
    public void rewardVideoCompletesForTheGame() {
        startGame();
        event("RewardVideoAD");
        // Only one message is added to the two from startup, with an empty text after the bar.
        assertEquals(Arrays.asList("15|1", "5|true", "12|"), unityResults());
    }

    @Test
    public void interstitialLoadsAndShows() {
        Activity game = startGame().get();
        // Driven directly, not through ADEvent; each count of 1 shows one show and one close after
        // idle.
        InsertVideoAD insert = new InsertVideoAD();
        insert.initAd(game);
        insert.showAd();
        idle();
        assertEquals(1, logCount("XMAD:insertVideo", "onAdShown"));
        assertEquals(1, logCount("XMAD:insertVideo", "onAdClosed"));
    }

    @Test
    public void eachTypeNameReachesItsAd() {
        Activity game = startGame().get();
        // "99" lets an ad show more than once, as afterTheFirstShowOnlyYdk99ShowsAgain checks.
        YMSDK.ydk = "99";
        event("BannerStartAD");
        assertShown(banner(game), true);
        event("BannerEndAD");
        assertEquals(View.GONE, banner(game).getVisibility());
        event("NativeStartAD");
        assertShown(nativeAd(game), true);

        // Neither event may touch a container or send a message, so the message count stays at the
        // two from startup.
        event("SceneVideoAD");
        event("SomethingElse");
        assertEquals(View.GONE, banner(game).getVisibility());
        assertShown(nativeAd(game), true);
        assertEquals(2, unityResults().size());
    }

    @Test
    public void showBannerParamGatesTheBanner() {
        // With "0" set before start, ShowBanner adds no banner view.
        String showBanner = putParam(AppConfig.PARAM_KEY_SHOW_BANNER, "0");
        try {
            Activity game = startGame().get();
            event("ShowBanner");
            assertEquals(0, banner(game).getChildCount());
        } finally {
            putParam(AppConfig.PARAM_KEY_SHOW_BANNER, showBanner);
        }
    }

    @Test
    public void afterTheFirstShowOnlyYdk99ShowsAgain() {
        Activity game = startGame().get();
        YMSDK.ydk = "0";
        event("ShowBanner");
        event("HideBanner");
        event("CPAD");
        event("NativeEndAD");

        // With ydk "0" each ad shows only once: this second ShowBanner and CPAD leave both
        // containers hidden, and only after switching to "99" do they show again.
        event("ShowBanner");
        event("CPAD");
        assertEquals(View.GONE, banner(game).getVisibility());
        assertShown(nativeAd(game), false);

        YMSDK.ydk = "99";
        event("ShowBanner");
        event("CPAD");
        assertShown(banner(game), true);
        assertShown(nativeAd(game), true);
    }

    @Test
    public void dismissedBannerShowsAgainAfter30Seconds() {
        Activity game = startGame().get();
        // Driven directly so onAdDismissed can be called by hand, since the stub banner never
        // fires it.
        BannerAD banner = new BannerAD();
        banner.initAd(game);
        banner.showAd();
        idle();
        assertEquals(1, logCount("XMAD:banner", "banner onAdLoad"));

        YMSDK.ydk = "99";
        banner.onAdDismissed();
        // After 29 999 ms of main-looper time there is still one load; one more millisecond
        // reaches 30 000 ms and the second onAdLoad appears, fixing the delay at exactly 30 s.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(29999));
        assertEquals(1, logCount("XMAD:banner", "banner onAdLoad"));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1));
        assertEquals(2, logCount("XMAD:banner", "banner onAdLoad"));
    }

    @Test
    public void rewardFailuresReachTheGameWithTheirMessages() {
        RewardAD reward = new RewardAD();
        reward.initAd(startGame().get());
        // A null loaded ad gives the same no-ad message as a load error, and the game gets fixed
        // texts, not the MMAdError messages "load" and "play".
        reward.onRewardVideoAdLoadError(new MMAdError(1, "load"));
        reward.onRewardVideoAdLoaded(null);
        reward.onAdError(null, new MMAdError(2, "play"));
        reward.onAdVideoSkipped(null);

        List<String> results = unityResults();
        // subList(2, ...) drops the two startup messages, so only the four failure messages are
        // compared, in call order.
        assertEquals(Arrays.asList("11|抱歉，暂无广告", "11|抱歉，暂无广告", "11|广告播放失败", "11|广告未播放完成，奖励领取失败"),
                results.subList(2, results.size()));
    }
}
