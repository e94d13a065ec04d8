package com.ym.sdk.listener;

/**
 * Told of the game activity's creation and destruction by the hub.
 */
public abstract class BaseActivityCallback {

    public abstract void onCreate();

    public abstract void onDestroy();
}
