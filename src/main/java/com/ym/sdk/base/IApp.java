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

    void onProxyAttachBaseContext(Context paramContext);

    void onProxyConfigurationChanged(Configuration paramConfiguration);

    boolean isSupportMethod(String paramString);

    void receiveMessage(String str);
}
