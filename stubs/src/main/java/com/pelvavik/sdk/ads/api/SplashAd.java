// Stand-in for the host SDK's API (com.pelvavik.sdk, served by no registry): only what the plug-in calls or implements.
package com.pelvavik.sdk.ads.api;

import android.view.ViewGroup;

public interface SplashAd {
    void setAdInteractionListener(AdInteractionListener listener);

    void showAd(ViewGroup container);

    interface AdInteractionListener {
        void onAdShow();

        void onAdExposure();

        void onAdClicked();

        void onAdClose();
    }
}
