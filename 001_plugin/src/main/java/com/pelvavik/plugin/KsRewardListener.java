/*
 * Relays reward video events from the Kuaishou SDK to the host's listener holder. Click, dismiss,
 * reward, play end, play start and play error are forwarded, and the extra reward, step, map
 * reward and skip callbacks do nothing.
 */
package com.pelvavik.plugin;

import com.kwad.sdk.api.KsRewardVideoAd;

import java.util.Map;

public class KsRewardListener implements KsRewardVideoAd.RewardAdInteractionListener {
    public final RewardAdHost host;

    public KsRewardListener(RewardAdHost host) {
        this.host = host;
    }

    public void onAdClicked() {
        host.listenerHolder.onAdClicked();
    }

    public void onPageDismiss() {
        host.listenerHolder.onPageDismiss();
    }

    public void onRewardVerify() {
        host.listenerHolder.onReward("");
    }

    public void onVideoPlayEnd() {
        host.listenerHolder.onVideoComplete();
    }

    /**
     * The second error value is dropped, and the error is reported as a show error with an empty
     * message.
     */
    public void onVideoPlayError(int code, int what) {
        host.listenerHolder.onShowError(code, "");
    }

    public void onVideoPlayStart() {
        host.listenerHolder.onAdShow();
    }

    /**
     * Ignored callbacks are still implemented because the listener interface requires them.
     */
    public void onExtraRewardVerify(int step) {
    }

    public void onRewardStepVerify(int i, int j) {
    }

    public void onRewardVerify(Map map) {
    }

    public void onVideoSkipToEnd(long l) {
    }

}
