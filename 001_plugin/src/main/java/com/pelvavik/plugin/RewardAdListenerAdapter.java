/*
 * Bridges RewardVideoAdListener callbacks to a RewardVideoAd3. Load results go to the
 * ResultCallback, and every playback event goes to the ad's own listener. The int type argument of
 * the error callbacks is dropped.
 */
package com.pelvavik.plugin;

public class RewardAdListenerAdapter implements RewardVideoAdListener {
    public final RewardVideoAd3 ad;
    public final ResultCallback resultCallback;

    public RewardAdListenerAdapter(RewardVideoAd3 loaderAdapter, ResultCallback resultCallback) {
        this.ad = loaderAdapter;
        this.resultCallback = resultCallback;
    }

    @Override
    public void onAdLoaded() {
    }

    @Override
    public void setAdData(BaseAdLoader2 videoAd) {
        this.resultCallback.onSuccess(this.ad);
    }

    @Override
    public void onError(int type, int code, String message) {
        this.resultCallback.onError(code, message);
    }

    @Override
    public void onAdError(int type, int code, String message) {
        this.ad.listener.onAdError(code, message);
    }

    @Override
    public void onAdClicked() {
        this.ad.listener.onAdClicked();
    }

    @Override
    public void onAdClosed() {
        this.ad.listener.onAdClosed();
    }

    @Override
    public void onAdShow() {
        this.ad.listener.onAdShow();
    }

    @Override
    public void onReward() {
        this.ad.listener.onReward("");
    }

    @Override
    public void onVideoComplete() {
        this.ad.listener.onVideoComplete();
    }

    @Override
    public void onRewardVideoCached() {
        this.ad.listener.onRewardVideoCached();
    }
}
