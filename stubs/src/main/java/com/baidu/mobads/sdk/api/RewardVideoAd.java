// Stand-in for the Baidu Mobads SDK: only the members the plug-in uses; answers from the request, no network.
package com.baidu.mobads.sdk.api;

import android.app.Activity;
import android.content.Context;

import standin.ads.AdNetwork;

public class RewardVideoAd extends BaiduAd {
    private final RewardVideoAdListener listener;

    public RewardVideoAd(Context context, String placeId, RewardVideoAdListener listener) {
        super(placeId);
        this.listener = listener;
    }

    public interface RewardVideoAdListener {
        void onAdLoaded();

        void onAdFailed(String message);

        void onAdShow();

        void onAdClick();

        void onAdClose(float playProgress);

        void onAdSkip(float playProgress);

        void playCompletion();

        void onRewardVerify(boolean verify);

        void onVideoDownloadSuccess();

        void onVideoDownloadFailed();
    }

    public void load() {
        log("load reward");
        main().post(new Runnable() {
            @Override
            public void run() {
                if (!fills()) {
                    listener.onAdFailed("no ad for placement");
                    return;
                }
                listener.onAdLoaded();
                listener.onVideoDownloadSuccess();
            }
        });
    }

    public void show(Activity activity) {
        log("show");
        play(activity, new AdNetwork.Screen() {
            @Override
            public void onShow() {
                listener.onAdShow();
            }

            @Override
            public void onClick() {
                log("click");
                listener.onAdClick();
            }

            @Override
            public void onComplete() {
                listener.playCompletion();
                log("reward");
                // Every completion grants the reward with verify true in this stub, unlike the
                // SDK, which reports the result of its reward check.
                listener.onRewardVerify(true);
            }

            @Override
            public void onClose() {
                log("close");
                // The close always reports a progress of 1 here, unlike the SDK, which passes the
                // progress reached.
                listener.onAdClose(1f);
            }
        });
    }
}
