package com.pelvavik.plugin;

import com.baidu.mobads.sdk.api.RewardVideoAd;

public class BaiduRewardListener implements RewardVideoAd.RewardVideoAdListener {

    public final RewardVideoHolder owner;
    public final ResultCallback listener;

    public BaiduRewardListener(RewardVideoHolder owner, ResultCallback listener) {
        this.owner = owner;
        this.listener = listener;
    }

    @Override
    public void onAdShow() {
        owner.listenerHolder.onAdShow();
    }

    @Override
    public void onAdClick() {
        owner.listenerHolder.onAdClicked();
    }

    @Override
    public void onVideoDownloadSuccess() {
    }

    @Override
    public void onVideoDownloadFailed() {
    }

    @Override
    public void playCompletion() {
        owner.listenerHolder.onVideoComplete();
    }

    @Override
    public void onAdClose(float playProgress) {
        owner.listenerHolder.onAdClosed();
    }

    @Override
    public void onAdFailed(String message) {
        listener.onError(AdErrorCode.UNION_ADAPTER_ERROR_LOAD_ERROR.code, message);
    }

    @Override
    public void onAdLoaded() {
        listener.onSuccess(owner);
    }

    @Override
    public void onAdSkip(float playProgress) {
    }

    @Override
    public void onRewardVerify(boolean rewardVerify) {
        if (rewardVerify) {
            owner.listenerHolder.onReward("");
        }
    }
}
