package com.ym.sdk.base;

import android.app.Application;
import android.content.Context;
import android.content.res.Configuration;

/**
 * A module's application-level plugin, started by the hub when the application is created.
 */
public interface IApp {

    void init(Application app);

    void onProxyCreate();

    void onProxyAttachBaseContext(Context base);

    void onProxyConfigurationChanged(Configuration newConfig);

    boolean isSupportMethod(String methodName);

    void receiveMessage(String str);
}
