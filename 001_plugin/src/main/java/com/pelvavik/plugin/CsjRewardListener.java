/*
 * Adapts the TTRewardVideoAd interaction callbacks to the RewardVideoAdImpl's listenerHolder.
 * Show, close and video-complete events pass straight through, and a video error becomes a show
 * error. Both reward callbacks feed deliverResult, which reports success or failure through the
 * ad's rewarded flag.
 */
package com.pelvavik.plugin;

import android.os.Bundle;

import com.bytedance.sdk.openadsdk.TTRewardVideoAd;

public class CsjRewardListener implements TTRewardVideoAd.RewardAdInteractionListener {
    public final RewardVideoAdImpl rewardVideoAd;

    public CsjRewardListener(RewardVideoAdImpl rewardVideoAd) {
        this.rewardVideoAd = rewardVideoAd;
    }

    public void onAdClose() {
        rewardVideoAd.listenerHolder.onAdClosed();
    }

    public void onAdShow() {
        rewardVideoAd.listenerHolder.onAdShow();
    }

    public void onAdVideoBarClick() {
    }

    public void onRewardArrived(boolean isRewardValid, int rewardType, Bundle extraInfo) {
        try {
            // Takes the error code and message from the extras Bundle; if reading them throws, for
            // example with a null Bundle, it falls back to rewardType as the code plus a fixed
            // message. A missing message becomes the string "null" through String.valueOf.
            deliverResult(isRewardValid, extraInfo.getInt("reward_extra_key_error_code"), String.valueOf(extraInfo.getString("reward_extra_key_error_msg")));
        } catch (Throwable ex) {
            deliverResult(isRewardValid, rewardType, "reward arrived error");
        }
    }

    public void onRewardVerify(boolean isRewardValid, int verifyReason, String failedMetadata, int rewardType, String extraInfo) {
        // Only isRewardValid, rewardType and extraInfo are used here, with rewardType passed on as
        // the error code.
        deliverResult(isRewardValid, rewardType, extraInfo);
    }

    public void onSkippedVideo() {
    }

    public void onVideoComplete() {
        rewardVideoAd.listenerHolder.onVideoComplete();
    }

    public void onVideoError() {
        // A playback error is reported as a show error with the adapter's fixed code and message.
        rewardVideoAd.listenerHolder.onShowError(AdErrorCode.UNION_ADAPTER_ERROR_SHOW_ERROR.code, AdErrorCode.UNION_ADAPTER_ERROR_SHOW_ERROR.msg);
    }

    // Delivers the reward result only once per ad
    public final synchronized void deliverResult(boolean isSuccess, int errorCode, String errorMessage) {
        // The flag is set before any listener call, and the method is synchronized, so a second
        // call from either onRewardArrived or onRewardVerify finds it set and returns without
        // notifying.
        if (!rewardVideoAd.rewarded) {
            RewardVideoAdImpl.setRewarded(rewardVideoAd, true);
            if (isSuccess) {
                rewardVideoAd.listenerHolder.onReward("");
            } else {
                rewardVideoAd.listenerHolder.onRewardFail(errorCode, errorMessage);
            }
        }
    }
}
