// Stand-in for the CSJ (Pangle) ad SDK: only the members the plug-in uses; answers from the request, no network.
package com.bytedance.sdk.openadsdk;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;

import standin.ads.AdNetwork;

public class TTRewardVideoAd extends TTBaseAd {
    private RewardAdInteractionListener listener;

    TTRewardVideoAd(Context context, AdSlot slot) {
        super(context, slot);
    }

    public interface RewardAdInteractionListener {
        void onAdShow();

        void onAdVideoBarClick();

        void onAdClose();

        void onVideoComplete();

        void onVideoError();

        void onRewardVerify(boolean valid, int amount, String name, int errorCode, String errorMsg);

        void onRewardArrived(boolean valid, int rewardType, Bundle extra);

        void onSkippedVideo();
    }

    public void setRewardAdInteractionListener(RewardAdInteractionListener listener) {
        this.listener = listener;
    }

    public void showRewardVideoAd(Activity activity) {
        log("show");
        AdNetwork.play(activity, new AdNetwork.Screen() {
            @Override
            public void onShow() {
                if (listener != null) listener.onAdShow();
            }

            @Override
            public void onClick() {
                log("click");
                if (listener != null) listener.onAdVideoBarClick();
            }

            @Override
            public void onComplete() {
                if (listener == null) return;
                listener.onVideoComplete();
                Bundle extra = new Bundle();
                extra.putInt("reward_extra_key_error_code", 0);
                extra.putString("reward_extra_key_error_msg", "");
                log("reward");
                // The reward always arrives as valid, with reward type 0, once the video
                // completes, and onRewardVerify, onVideoError and onSkippedVideo are never called;
                // the real SDK can report a reward as invalid.
                listener.onRewardArrived(true, 0, extra);
            }

            @Override
            public void onClose() {
                log("close");
                if (listener != null) listener.onAdClose();
            }
        });
    }
}
