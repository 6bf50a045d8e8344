// Stand-in for the Kuaishou ad SDK: only the members the plug-in uses; answers from the request, no network.
package com.kwad.sdk.api;

import android.app.Activity;

import java.util.Map;

import standin.ads.AdNetwork;

public class KsRewardVideoAd extends KsAd {
    private RewardAdInteractionListener listener;

    KsRewardVideoAd(long posId) {
        super(posId);
    }

    public interface RewardAdInteractionListener {
        void onAdClicked();

        void onPageDismiss();

        void onVideoPlayStart();

        void onVideoPlayEnd();

        void onVideoPlayError(int code, int extra);

        void onVideoSkipToEnd(long playDuration);

        void onRewardVerify();

        void onRewardVerify(Map<String, Object> extra);

        void onRewardStepVerify(int taskType, int currentTaskStatus);

        void onExtraRewardVerify(int extraRewardType);
    }

    public void setRewardAdInteractionListener(RewardAdInteractionListener listener) {
        this.listener = listener;
    }

    public void showRewardVideoAd(Activity activity) {
        log("show");
        AdNetwork.play(activity, new AdNetwork.Screen() {
            @Override
            public void onShow() {
                if (listener != null) listener.onVideoPlayStart();
            }

            @Override
            public void onClick() {
                log("click");
                if (listener != null) listener.onAdClicked();
            }

            @Override
            public void onComplete() {
                if (listener == null) return;
                // Play end is reported from AdNetwork's fixed-length playback, not from a real
                // video's length.
                listener.onVideoPlayEnd();
                log("reward");
                listener.onRewardVerify();
            }

            @Override
            public void onClose() {
                log("close");
                if (listener != null) listener.onPageDismiss();
            }
        });
    }
}
