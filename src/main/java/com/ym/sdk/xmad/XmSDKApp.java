/*
 * Application-level hook for the ad module: YMSDK calls onProxyCreate, which looks up the
 * registered "XmSDK" object and starts the ad SDK; the other lifecycle hooks do nothing.
 */
package com.ym.sdk.xmad;

import android.app.Application;
import android.content.Context;
import android.content.res.Configuration;

import com.ym.sdk.YMSDK;
import com.ym.sdk.base.IApp;
import com.ym.sdk.utils.Arrays;

/**
 * @Description 小米盟广告sdk
 */

public final class XmSDKApp implements IApp {

    /**
     * Names checked by isSupportMethod through Arrays.contain; only onProxyCreate has a body here.
     */
    final static String[] supportMethod = {"onProxyCreate",""};

    @Override
    public void init(Application app) {

    }

    @Override
    public void onProxyCreate() {
        ((XmSDK) YMSDK.getSdkObject("XmSDK")).onProxyCreate();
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
