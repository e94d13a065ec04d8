/*
 * Game-level plugin that forwards init and exit to the XiaoMiSDK object the hub stored under that
 * name; ADEvent is not in supportMethod, so the hub never calls it here.
 */
package com.ym.sdk.xiaomi;

import android.app.Activity;

import com.ym.sdk.YMSDK;
import com.ym.sdk.base.IUser;
import com.ym.sdk.utils.Arrays;

/**
 * @Description 小米SDK：登录与退出
 */

public final class XiaoMiSDKUser implements IUser {

    final static String[] supportMethod = {"init", "exit"};

    @Override
    public void init(Activity activity) {
        ((XiaoMiSDK) YMSDK.getSdkObject("XiaoMiSDK")).init(activity);
    }

    @Override
    public void ADEvent(String ADType, String ADSpot) {

    }

    @Override
    public void exit() {
        ((XiaoMiSDK) YMSDK.getSdkObject("XiaoMiSDK")).exit();
    }

    @Override
    public boolean isSupportMethod(String methodName) {
        return Arrays.contain(supportMethod, methodName);
    }
}
