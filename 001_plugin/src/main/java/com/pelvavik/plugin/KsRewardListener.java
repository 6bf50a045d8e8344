package com.pelvavik.plugin;

import com.kwad.sdk.api.KsRewardVideoAd;

import java.util.Map;

public class KsRewardListener implements KsRewardVideoAd.RewardAdInteractionListener {
    public final RewardAdHost host;

    public KsRewardListener(RewardAdHost host) {
        this.host = host;
    }

    public void onAdClicked() {
        host.listener.onAdClicked();
    }

    public void onPageDismiss() {
        host.listener.onPageDismiss();
    }

    public void onRewardVerify() {
        host.listener.onReward("");
    }

    public void onVideoPlayEnd() {
        host.listener.onVideoPlayEnd();
    }

    public void onVideoPlayError(int code, int what) {
        host.listener.onError(code, "");
    }

    public void onVideoPlayStart() {
        host.listener.onVideoPlayStart();
    }

    public void onExtraRewardVerify(int step) {
    }

    public void onRewardStepVerify(int i, int j) {
    }

    public void onRewardVerify(Map map) {
    }

    public void onVideoSkipToEnd(long l) {
    }

}
