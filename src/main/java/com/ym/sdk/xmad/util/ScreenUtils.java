/*
 * Turns the FeedAdPosition parameter into margin numbers and converts dp to pixels using the
 * system density.
 */
package com.ym.sdk.xmad.util;

import android.content.res.Resources;

import com.ym.sdk.YMSDK;
import com.ym.sdk.xmad.AppConfig;

public class ScreenUtils {

    private ScreenUtils() {
    }

    /**
     * The FeedAdPosition parameter, "left,top,right,bottom" in dp.
     */
    public static int[] getMarginArray() {
        String[] parts = YMSDK.getParams(AppConfig.PARAM_KEY_FEED_AD_POSITION).split(",");
        int[] margins = new int[parts.length];
        // Each part is trimmed before parsing, so "10, 20, 10, 0" gives {10, 20, 10, 0}; the array
        // is as long as the number of parts.
        for (int i = 0; i < parts.length; i++) {
            margins[i] = Integer.parseInt(parts[i].trim());
        }
        return margins;
    }

    public static int dpToPx(int dp) {
        // Adding 0.5 before the cast rounds to nearest: at density 2.75, 10 dp is 27.5 and becomes
        // 28 px.
        return (int) (dp * Resources.getSystem().getDisplayMetrics().density + 0.5f);
    }
}
