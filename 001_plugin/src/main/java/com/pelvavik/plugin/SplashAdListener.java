/*
 * Maps splash SDK callbacks onto the ad's listener holder and the load callback. Load success and
 * failure go to the load callback, with failures carrying UNION_ADAPTER_ERROR_LOAD_ERROR. The
 * owner's exposed and dismissed flags let show and close fire at most once each, even though two
 * SDK callbacks lead to each of them.
 */
package com.pelvavik.plugin;

import com.baidu.mobads.sdk.api.SplashInteractionListener;

public class SplashAdListener implements SplashInteractionListener {
    public final BaiduSplashAd owner;
    public final ResultCallback listener;

    public SplashAdListener(BaiduSplashAd owner, ResultCallback listener) {
        this.owner = owner;
        this.listener = listener;
    }

    public void onADLoaded() {
        this.listener.onSuccess(this.owner);
    }

    public void onAdExposed() {
        // onAdExposed and onAdPresent share this guard, so whichever arrives first reports the
        // show.
        if (!this.owner.exposed) {
            BaiduSplashAd.setExposed(this.owner, true);
            this.owner.listenerHolder.onAdShow();
        }

    }

    public void onAdCacheSuccess() {
    }

    public void onAdCacheFailed() {
    }

    public void onAdDismissed() {
        if (!this.owner.dismissed) {
            BaiduSplashAd.setDismissed(this.owner, true);
            this.owner.listenerHolder.onAdClosed();
        }

    }

    public void onLpClosed() {
    }

    /**
     * Clicks are not deduplicated; each one is forwarded.
     */
    public void onAdClick() {
        this.owner.listenerHolder.onAdClicked();
    }

    public void onAdFailed(String message) {
        this.listener.onError(AdErrorCode.UNION_ADAPTER_ERROR_LOAD_ERROR.code, message);
    }

    public void onAdSkip() {
        // Skip shares the dismissed flag with onAdDismissed, so a skip followed by a dismiss
        // reports one close.
        if (!this.owner.dismissed) {
            BaiduSplashAd.setDismissed(this.owner, true);
            this.owner.listenerHolder.onAdClosed();
        }

    }

    public void onAdPresent() {
        if (!this.owner.exposed) {
            BaiduSplashAd.setExposed(this.owner, true);
            this.owner.listenerHolder.onAdShow();
        }

    }
}
