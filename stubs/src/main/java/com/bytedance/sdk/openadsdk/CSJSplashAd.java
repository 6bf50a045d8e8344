// Stand-in for the CSJ (Pangle) ad SDK: only the members the plug-in uses; answers from the request, no network.
package com.bytedance.sdk.openadsdk;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import standin.ads.AdNetwork;

public class CSJSplashAd extends TTBaseAd {
    private final View splashView;
    private SplashAdListener listener;

    CSJSplashAd(Context context, AdSlot slot) {
        super(context, slot);
        final CSJSplashAd ad = this;
        this.splashView = AdNetwork.adView(context, new AdNetwork.Screen() {
            @Override
            public void onShow() {
                log("show");
                if (listener != null) listener.onSplashAdShow(ad);
                // Closes itself 5000 ms after showing, with close type 3, whatever the user did;
                // the real splash closes when the user skips or its countdown ends.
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
                if (listener != null) listener.onSplashAdClick(ad);
            }

            @Override
            public void onComplete() {
            }

            @Override
            public void onClose() {
                log("close");
                if (listener != null) listener.onSplashAdClose(ad, 3);
            }
        });
    }

    public interface SplashAdListener {
        void onSplashAdShow(CSJSplashAd ad);

        void onSplashAdClick(CSJSplashAd ad);

        void onSplashAdClose(CSJSplashAd ad, int closeType);
    }

    public void setSplashAdListener(SplashAdListener listener) {
        this.listener = listener;
    }

    public View getSplashView() {
        return splashView;
    }

    public void showSplashView(ViewGroup container) {
        if (splashView.getParent() == null) {
            container.addView(splashView, new ViewGroup.LayoutParams(-1, -1));
        }
    }
}
