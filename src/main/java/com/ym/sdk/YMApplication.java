/*
 * Stores the application in YMSDK.mainappref, then starts the hub's registered modules.
 */
package com.ym.sdk;

import android.app.Application;

public class YMApplication extends Application {

    @Override
    public void onCreate() {
        super.onCreate();
        YMSDK.mainappref = this;
        YMSDK.getInstance().init(this);
    }
}
