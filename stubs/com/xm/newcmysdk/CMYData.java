/*
 * Stand-in for the ad-strategy data service (its server is not available here): every request
 * fails, on the main thread, with no strategy level.
 */
package com.xm.newcmysdk;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.xm.newcmysdk.callback.SchemeCallBack;

public class CMYData {

    public static final Companion Companion = new Companion();
    /** The strategy level reported when no data could be had. */
    public static final String NO_YDK = "0";

    private static CMYData instance = null;

    private CMYData() {
    }

    public void initData(Context context, final SchemeCallBack callBack) {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                callBack.getFailed("no ad-strategy data server", NO_YDK);
            }
        });
    }

    public static final class Companion {
        private Companion() {
        }

        public CMYData getInstance() {
            if (instance == null) {
                instance = new CMYData();
            }
            return instance;
        }
    }
}
