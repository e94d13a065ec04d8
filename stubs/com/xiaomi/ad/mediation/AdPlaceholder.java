/*
 * Stand-in for the Xiaomi ad service (not available here): what its ad types share. Callbacks
 * come on the main thread, after the caller's own posted work; an empty position id is an
 * error; a shown ad is one solid placeholder view with the word "AD".
 */
package com.xiaomi.ad.mediation;

import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

public final class AdPlaceholder {

    public static final int ERROR_NO_POSITION_ID = -100;
    public static final int SPLASH_COLOR = Color.rgb(0x1E, 0x88, 0xE5);
    public static final int BANNER_COLOR = Color.rgb(0x43, 0xA0, 0x47);
    public static final int NATIVE_COLOR = Color.rgb(0xE6, 0x51, 0x00);

    private static final Handler MAIN = new Handler(Looper.getMainLooper());

    private AdPlaceholder() {
    }

    public static void post(Runnable runnable) {
        MAIN.post(runnable);
    }

    public static void postDelayed(Runnable runnable, long delayMillis) {
        MAIN.postDelayed(runnable, delayMillis);
    }

    /** The error for a request without a position id, or null. */
    public static MMAdError checkPositionId(String positionId) {
        if (TextUtils.isEmpty(positionId)) {
            return new MMAdError(ERROR_NO_POSITION_ID, "no position id");
        }
        return null;
    }

    public static View show(ViewGroup container, int color) {
        Log.i("AdPlaceholder", "AD shown in " + container.getClass().getSimpleName());
        TextView view = new TextView(container.getContext());
        view.setText("AD");
        view.setTextColor(Color.WHITE);
        view.setBackgroundColor(color);
        view.setGravity(Gravity.CENTER);
        container.addView(view, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT));
        return view;
    }
}
