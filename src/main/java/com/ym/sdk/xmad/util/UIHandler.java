/*
 * A lazily created, synchronized singleton holds one Handler bound to the main looper, so post and
 * postDelay queue runnables for the main thread from any thread.
 */
package com.ym.sdk.xmad.util;

import android.os.Handler;
import android.os.Looper;

/**
 * Runs work on the main thread.
 */
public class UIHandler {

    private static UIHandler instance = null;
    /**
     * Bound to the main looper, not the caller's, so creating the singleton on any thread works.
     */
    private final Handler handler = new Handler(Looper.getMainLooper());

    private UIHandler() {
    }

    public static synchronized UIHandler getInstance() {
        if (instance == null) {
            instance = new UIHandler();
        }
        return instance;
    }

    public void post(Runnable runnable) {
        handler.post(runnable);
    }

    public void postDelay(Runnable runnable, long delayMillis) {
        handler.postDelayed(runnable, delayMillis);
    }
}
