// Stand-in for the GDT (Tencent Ads) SDK: only the members the plug-in uses; answers from the request, no network.
package com.qq.e.ads.interstitial2;

import android.app.Activity;

import com.qq.e.ads.LiteAbstractAD;
import com.qq.e.ads.cfg.VideoOption;
import com.qq.e.comm.util.AdError;

import java.util.Map;

import standin.ads.AdNetwork;

public class UnifiedInterstitialAD extends LiteAbstractAD {
    private final UnifiedInterstitialADListener listener;

    public UnifiedInterstitialAD(Activity activity, String posId, UnifiedInterstitialADListener listener) {
        this(activity, posId, listener, null, null);
    }

    public UnifiedInterstitialAD(Activity activity, String posId, UnifiedInterstitialADListener listener,
                                 Map<String, String> extra, String token) {
        super(posId, token);
        this.listener = listener;
    }

    /**
     * In this stub the video option is dropped, and so is the maximum duration below, while the
     * real SDK applies both to playback.
     */
    public void setVideoOption(VideoOption option) {
    }

    public void setMaxVideoDuration(int seconds) {
    }

    /** Loads the half-screen interstitial; the listener hears it like the full-screen one. */
    public void loadAD() {
        loadFullScreenAD();
    }

    public void show(Activity activity) {
        showFullScreenAD(activity);
    }

    public void loadFullScreenAD() {
        fetch(new Runnable() {
            @Override
            public void run() {
                listener.onADReceive();
                listener.onVideoCached();
                listener.onRenderSuccess();
            }
        }, new NoAd() {
            @Override
            public void onNoAD(AdError error) {
                listener.onNoAD(error);
            }
        });
    }

    public void showFullScreenAD(Activity activity) {
        log("show");
        AdNetwork.play(activity, new AdNetwork.Screen() {
            @Override
            public void onShow() {
                listener.onADOpened();
                listener.onADExposure();
            }

            @Override
            public void onClick() {
                log("click");
                listener.onADClicked();
            }

            @Override
            public void onComplete() {
            }

            @Override
            public void onClose() {
                log("close");
                listener.onADClosed();
            }
        });
    }
}
