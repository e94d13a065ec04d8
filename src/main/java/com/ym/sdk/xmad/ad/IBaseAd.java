/*
 * Common life cycle shared by the ad types: initialise, load, show and hide.
 */
package com.ym.sdk.xmad.ad;

import android.app.Activity;

public interface IBaseAd {

    void initAd(Activity activity);

    void loadAd();

    void showAd();

    void hideAd();
}
