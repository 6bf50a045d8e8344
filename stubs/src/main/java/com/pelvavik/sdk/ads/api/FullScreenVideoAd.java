// Stand-in for the host SDK's API (com.pelvavik.sdk, served by no registry): only what the plug-in calls or implements.
package com.pelvavik.sdk.ads.api;

import android.app.Activity;

public interface FullScreenVideoAd {
    void setAdInteractionListener(AdInteractionListener listener);

    void showAd(Activity activity);

    interface AdInteractionListener {
        void onAdShow();

        void onAdClicked();

        void onAdClose();

        void onFullScreenVideoCached();

        void onVideoComplete();

        void onVideoSkipped();
    }
}
