/*
 * Bridges one GDT reward video to its wrapper: the wrapper's loaded flag splits events into
 * load-time ones, reported to the ResultCallback, and show-time ones, sent to the wrapper's
 * listener holder.
 */
package com.pelvavik.plugin;

import com.qq.e.ads.rewardvideo.RewardVideoADListener;
import com.qq.e.comm.util.AdError;

import java.util.Map;

/**
 * GDT reward video events: the first load reports the wrapper, errors go to the callback, the rest
 * to the wrapper's listeners.
 */
public class GdtRewardListener implements RewardVideoADListener {
    public final GdtRewardVideoAd owner;
    public final ResultCallback callback;

    public GdtRewardListener(GdtRewardVideoAd owner, ResultCallback callback) {
        this.owner = owner;
        this.callback = callback;
    }

    @Override
    public void onADLoad() {
        // The flag makes a repeated onADLoad report success only once.
        if (!owner.loaded) {
            owner.loaded = true;
            callback.onSuccess(owner);
        }
    }

    @Override
    public void onVideoCached() {
    }

    @Override
    public void onADShow() {
    }

    @Override
    public void onADExpose() {
        // Exposure, not onADShow, counts as the show.
        owner.listenerHolder.onAdShow();
    }

    @Override
    public void onReward(Map<String, Object> map) {
        // The reward map is not read; the holder always gets an empty string.
        owner.listenerHolder.onReward("");
    }

    @Override
    public void onADClick() {
        owner.listenerHolder.onAdClicked();
    }

    @Override
    public void onVideoComplete() {
        owner.listenerHolder.onVideoComplete();
    }

    @Override
    public void onADClose() {
        owner.listenerHolder.onAdClosed();
    }

    @Override
    public void onError(AdError error) {
        // Before load, errors fail the load through the callback; after load they are show errors
        // on the holder, so one error never reaches both.
        if (owner.loaded) {
            owner.listenerHolder.onShowError(error.getErrorCode(), error.getErrorMsg());
        } else {
            callback.onError(error.getErrorCode(), error.getErrorMsg());
        }
    }
}
