// Stand-in for the Kuaishou ad SDK: only the members the plug-in uses; answers from the request, no network.
package com.kwad.sdk.api;

import android.app.Activity;

import standin.ads.AdNetwork;

public class KsInterstitialAd extends KsAd {
    private AdInteractionListener listener;

    KsInterstitialAd(long posId) {
        super(posId);
    }

    public interface AdInteractionListener {
        void onAdClicked();

        void onAdShow();

        void onAdClosed();
    }

    public void setAdInteractionListener(AdInteractionListener listener) {
        this.listener = listener;
    }

    public void showInterstitialAd(Activity activity) {
        log("show");
        AdNetwork.play(activity, new AdNetwork.Screen() {
            @Override
            public void onShow() {
                if (listener != null) listener.onAdShow();
            }

            @Override
            public void onClick() {
                log("click");
                if (listener != null) listener.onAdClicked();
            }

            @Override
            public void onComplete() {
            }

            @Override
            public void onClose() {
                log("close");
                if (listener != null) listener.onAdClosed();
            }
        });
    }
}
