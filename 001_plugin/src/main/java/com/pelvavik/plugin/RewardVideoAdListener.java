/*
 * Callbacks for a reward-video ad's lifecycle: loading, caching, show, click, video completion,
 * reward and close. It also covers errors carrying a code and a sub-code, and a setter for the
 * loaded ad data.
 */
package com.pelvavik.plugin;

public interface RewardVideoAdListener extends ErrorCallback {
    void onAdLoaded();

    void setAdData(BaseAdLoader2 data);

    void onAdError(int errorCode, int subCode, String message);

    void onAdClicked();

    void onAdClosed();

    void onAdShow();

    void onReward();

    void onRewardVideoCached();

    void onVideoComplete();
}
