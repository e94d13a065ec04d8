/*
 * Builds one shared string-to-string table of ad, billing and display settings in a static
 * initializer, filling a local map first and publishing it to the public field only as the last
 * step. Every value, including flags and numbers, is stored as a String, so readers must parse
 * them.
 */
package com;

import java.util.HashMap;

public class Params {

    /**
     * Raw HashMap, so lookups return Object and need a cast to String; it stays null until the
     * static block finishes.
     */
    public static HashMap ADParameter;
    static {
        HashMap ad = new HashMap();
		ad.put("variantName", "ym_xmad_xmpay");
		ad.put("variantDesc", "官方广告 计费");
		ad.put("gameName", "奔跑吧奥特超人2");

     //***************小米**********************/
        ad.put("XM_APPID", "YOUR_XM_APP_ID");
        ad.put("XM_APPKey", "YOUR_XM_APP_KEY");
        ad.put("XM_PayMode", "7VClvRFELRK8m8Ml+2G82g==");
        //插屏 Banner 激励视频 Native
        ad.put("XM_Ad_APPID", "YOUR_XM_APP_ID");
        ad.put("XM_SPLASHID", "YOUR_XM_SPLASH_ID");
        ad.put("XM_INSERTID", "YOUR_XM_INSERT_ID");
        ad.put("XM_BANNERID", "YOUR_XM_BANNER_ID");
        ad.put("XM_REWARDID", "YOUR_XM_REWARD_ID");
        ad.put("XM_NATIVEID", "YOUR_XM_NATIVE_ID");

        //*************快手***********************/
        ad.put("KSAppID", "YOUR_KS_APP_ID");
        ad.put("KSSplashID", "YOUR_KS_SPLASH_ID");
        ad.put("KSFeedID", "YOUR_KS_FEED_ID");

        //**************bqsdk****************/
        ad.put("BQAppName", "奔跑吧奥特超人2");

        //*******************topon sdk******************************/
        ad.put("ToponProjectName", "bpbatcr2");
        ad.put("isHideNativeByScreen", "false");

        ad.put("ShowBanner", "1");

        ad.put("BannerPosition", "0");

        // Four comma-separated integers held in one string; FeedAdPosition below uses the same
        // form.
        ad.put("InsertAdtPosition", "0,60,0,0");

        ad.put("FeedAdPosition", "0,60,0,0");
        ad.put("mainBannerShow", "0");

        ad.put("playBGM", "0");
		
		ad.put("packageTime", "1637119819655");
        ADParameter = ad;
    }

    /**
     * Private so that the class serves only its static table.
     */
    private Params() {}

}
