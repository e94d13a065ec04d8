/*
 * Game-level plugin that forwards init and ADEvent to the XmSDK object the hub stored under that
 * name; exit is not in supportMethod, so the hub's exit skips it.
 */
package com.ym.sdk.xmad;

import android.app.Activity;

import com.ym.sdk.YMSDK;
import com.ym.sdk.base.IUser;
import com.ym.sdk.utils.Arrays;

/**
 * @Description 小米盟广告：游戏的广告请求
 */

public final class XmSDKUser implements IUser {

    final static String[] supportMethod = {"init", "ADEvent"};

    @Override
    public void init(Activity activity) {
        ((XmSDK) YMSDK.getSdkObject("XmSDK")).init(activity);
    }

    @Override
    public void ADEvent(String ADType, String ADSpot) {
        ((XmSDK) YMSDK.getSdkObject("XmSDK")).ADEvent(ADType, ADSpot);
    }

    @Override
    public void exit() {

    }

    @Override
    public boolean isSupportMethod(String methodName) {
        return Arrays.contain(supportMethod, methodName);
    }
}
