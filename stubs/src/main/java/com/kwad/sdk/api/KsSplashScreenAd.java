// Stand-in for the Kuaishou ad SDK: only the members the plug-in uses; answers from the request, no network.
package com.kwad.sdk.api;

import android.content.Context;
import android.view.View;

import standin.ads.AdNetwork;

public class KsSplashScreenAd extends KsAd {

    KsSplashScreenAd(long posId) {
        super(posId);
    }

    public interface SplashScreenAdInteractionListener {
        void onAdClicked();

        void onAdShowError(int code, String extra);

        void onAdShowEnd();

        void onAdShowStart();

        void onSkippedAd();
    }

    /** The splash view: starts when shown, ends 5 s later. */
    public View getView(Context context, final SplashScreenAdInteractionListener listener) {
        // This stub reports no skip or show error; the Kuaishou splash view reports a tap on its
        // skip button through onSkippedAd.
        return view(context, new AdNetwork.Screen() {
            @Override
            public void onShow() {
                log("show");
                listener.onAdShowStart();
                AdNetwork.main().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        onClose();
                    }
                }, 5000L);
            }

            @Override
            public void onClick() {
                log("click");
                listener.onAdClicked();
            }

            @Override
            public void onComplete() {
            }

            @Override
            public void onClose() {
                log("close");
                listener.onAdShowEnd();
            }
        });
    }
}
