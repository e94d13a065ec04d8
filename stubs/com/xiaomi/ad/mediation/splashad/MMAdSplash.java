/*
 * Stand-in for the Xiaomi ad service (not available here): the splash ad. It shows a placeholder
 * in the config's container and dismisses itself after SHOW_TIME.
 */
package com.xiaomi.ad.mediation.splashad;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;

import com.xiaomi.ad.mediation.AdPlaceholder;
import com.xiaomi.ad.mediation.MMAdConfig;
import com.xiaomi.ad.mediation.MMAdError;

public class MMAdSplash {

    public static final long SHOW_TIME = 3000;

    private final String positionId;

    public MMAdSplash(Activity activity, String positionId) {
        this.positionId = positionId;
    }

    public void onCreate() {
    }

    /**
     * Unlike a real splash, which the player can tap or skip, this one only removes itself after
     * SHOW_TIME, so onAdClicked and onAdSkip never fire and splashAdTimeOut is not read.
     */
    public void load(final MMAdConfig config, final SplashAdInteractionListener listener) {
        AdPlaceholder.post(new Runnable() {
            @Override
            public void run() {
                MMAdError error = AdPlaceholder.checkPositionId(positionId);
                if (error != null) {
                    listener.onError(error);
                    return;
                }
                final ViewGroup container = config.getContainer();
                final View view = AdPlaceholder.show(container, AdPlaceholder.SPLASH_COLOR);
                listener.onAdShow();
                AdPlaceholder.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        container.removeView(view);
                        listener.onAdDismissed();
                    }
                }, SHOW_TIME);
            }
        });
    }

    public interface SplashAdInteractionListener {
        void onAdDismissed();

        void onAdClicked();

        void onAdSkip();

        void onError(MMAdError error);

        void onAdShow();
    }
}
