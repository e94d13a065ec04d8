/*
 * Application-level plugin whose supportMethod lists only onProxyCreate, which it forwards to the
 * XiaoMiSDK object the hub stored under that name; its other callbacks do nothing.
 */
package com.ym.sdk.xiaomi;

import android.app.Application;
import android.content.Context;
import android.content.res.Configuration;

import com.ym.sdk.YMSDK;
import com.ym.sdk.base.IApp;
import com.ym.sdk.utils.Arrays;

/**
 * @Description 小米SDK：应用启动
 */

public final class XiaoMiSDKApp implements IApp {

    /**
     * Read by isSupportMethod; the hub calls onProxyCreate only when it is listed here, while init
     * is called without a check.
     */
    final static String[] supportMethod = {"onProxyCreate"};

    @Override
    public void init(Application app) {

    }

    @Override
    public void onProxyCreate() {
        ((XiaoMiSDK) YMSDK.getSdkObject("XiaoMiSDK")).onProxyCreate();
    }

    @Override
    public void onProxyAttachBaseContext(Context base) {

    }

    @Override
    public void onProxyConfigurationChanged(Configuration newConfig) {

    }

    @Override
    public boolean isSupportMethod(String methodName) {
        return Arrays.contain(supportMethod, methodName);
    }

    @Override
    public void receiveMessage(String str) {

    }
}
