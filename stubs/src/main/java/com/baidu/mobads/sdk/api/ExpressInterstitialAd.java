// Stand-in for the Baidu Mobads SDK: only the members the plug-in uses; answers from the request, no network.
package com.baidu.mobads.sdk.api;

import android.app.Activity;
import android.content.Context;

import standin.ads.AdNetwork;

public class ExpressInterstitialAd extends BaiduAd {
    private ExpressInterstitialListener listener;

    public ExpressInterstitialAd(Context context, String placeId) {
        super(placeId);
    }

    public interface ExpressInterstitialListener {
        void onADLoaded();

        void onNoAd(int code, String message);

        void onADExposed();

        void onAdClick();

        void onAdClose();
    }

    public void setLoadListener(ExpressInterstitialListener listener) {
        this.listener = listener;
    }

    public void load() {
        log("load interstitial");
        main().post(new Runnable() {
            @Override
            public void run() {
                if (!fills()) {
                    listener.onNoAd(AdNetwork.NO_FILL, "no ad for placement");
                    return;
                }
                listener.onADLoaded();
            }
        });
    }

    public void show(Activity activity) {
        log("show");
        play(activity, new AdNetwork.Screen() {
            @Override
            public void onShow() {
                listener.onADExposed();
            }

            @Override
            public void onClick() {
                log("click");
                listener.onAdClick();
            }

            @Override
            public void onComplete() {
            }

            @Override
            public void onClose() {
                log("close");
                listener.onAdClose();
            }
        });
    }
}
