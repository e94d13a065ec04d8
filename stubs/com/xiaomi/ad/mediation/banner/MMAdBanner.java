/*
 * Stand-in for the Xiaomi ad service (not available here): the banner ad, a placeholder in the
 * config's container.
 */
package com.xiaomi.ad.mediation.banner;

import android.app.Activity;

import com.xiaomi.ad.mediation.AdPlaceholder;
import com.xiaomi.ad.mediation.MMAdConfig;
import com.xiaomi.ad.mediation.MMAdError;

public class MMAdBanner {

    private final String positionId;

    public MMAdBanner(Activity activity, String positionId) {
        this.positionId = positionId;
    }

    public void onCreate() {
    }

    /**
     * A real banner is fetched from the ad service and can be closed by the player; this
     * placeholder appears on the next main-loop turn and never fires onAdDismissed.
     */
    public void loadAndShow(final MMAdConfig config, final BannerAdInteractionListener listener) {
        AdPlaceholder.post(new Runnable() {
            @Override
            public void run() {
                MMAdError error = AdPlaceholder.checkPositionId(positionId);
                if (error != null) {
                    listener.onError(error);
                    return;
                }
                listener.onAdLoad();
                AdPlaceholder.show(config.getContainer(), AdPlaceholder.BANNER_COLOR);
                listener.onAdShow();
            }
        });
    }

    public interface BannerAdInteractionListener {
        void onAdLoad();

        void onError(MMAdError error);

        void onAdShow();

        void onAdClicked();

        void onAdDismissed();
    }
}
