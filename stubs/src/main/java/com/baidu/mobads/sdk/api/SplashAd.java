// Stand-in for the Baidu Mobads SDK: only the members the plug-in uses; answers from the request, no network.
package com.baidu.mobads.sdk.api;

import android.content.Context;
import android.view.ViewGroup;

import standin.ads.AdNetwork;

public class SplashAd extends BaiduAd {
    private final Context context;
    private final SplashInteractionListener listener;

    public SplashAd(Context context, String placeId, RequestParameters parameters, SplashInteractionListener listener) {
        super(placeId);
        this.context = context;
        this.listener = listener;
    }

    public void load() {
        log("load splash");
        main().post(new Runnable() {
            @Override
            public void run() {
                if (!fills()) {
                    listener.onAdFailed("no ad for placement");
                    return;
                }
                listener.onADLoaded();
                listener.onAdCacheSuccess();
            }
        });
    }

    public void show(ViewGroup container) {
        log("show");
        container.addView(AdNetwork.adView(context, new AdNetwork.Screen() {
            @Override
            public void onShow() {
                listener.onAdPresent();
                listener.onAdExposed();
                // In this stub the splash closes itself 5000 ms after it shows and never reports a
                // skip, unlike the SDK, where a skip is reported through onAdSkip.
                main().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        onClose();
                    }
                }, 5000L);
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
                listener.onAdDismissed();
            }
        }), new ViewGroup.LayoutParams(-1, -1));
    }
}
