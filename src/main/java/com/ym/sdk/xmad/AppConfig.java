/*
 * Holds the ad module's log tag, the names of YMSDK params that steer ad display, and the ad app
 * and slot ids, which are read from YMSDK params once when the interface is first used.
 */
package com.ym.sdk.xmad;

import com.ym.sdk.YMSDK;

public interface AppConfig {
    String TAG = "XMAD";

    String PARAM_KEY_MAIN_BANNER_SHOW = "mainBannerShow";
    String PARAM_KEY_SHOW_BANNER = "ShowBanner";
    String PARAM_KEY_FEED_AD_POSITION = "FeedAdPosition";
    String PARAM_KEY_BANNER_POSITION = "BannerPosition";

    String APPID = YMSDK.getParams("XM_Ad_APPID");
    String APPNAME = YMSDK.getParams("gameName");
    String SPLASHID = YMSDK.getParams("XM_SPLASHID");
    String INSERTID = YMSDK.getParams("XM_INSERTID");
    String REWARDID = YMSDK.getParams("XM_REWARDID");
    String BANNERID = YMSDK.getParams("XM_BANNERID");
    String NATIVEID = YMSDK.getParams("XM_NATIVEID");
}
