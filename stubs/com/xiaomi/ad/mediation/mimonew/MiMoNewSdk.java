/*
 * Stand-in for the Xiaomi ad service (not available here): its init, which fails without an
 * app id.
 */
package com.xiaomi.ad.mediation.mimonew;

import android.content.Context;
import android.text.TextUtils;
import android.util.Log;

import com.xiaomi.ad.mediation.AdPlaceholder;
import com.xiaomi.ad.mediation.internal.config.IMediationConfigInitListener;

public class MiMoNewSdk {

    private static final String TAG = "MiMoNewSdk";

    private MiMoNewSdk() {
    }

    public static void init(Context context, String appId, String appName, MIMOAdSdkConfig config,
                            IMediationConfigInitListener listener) {
        Log.i(TAG, "init appId=" + appId + " appName=" + appName + " debug=" + config.debug);
        if (TextUtils.isEmpty(appId)) {
            listener.onFailed(AdPlaceholder.ERROR_NO_POSITION_ID);
        } else {
            listener.onSuccess();
        }
    }
}
