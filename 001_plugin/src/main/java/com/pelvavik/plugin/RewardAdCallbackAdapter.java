/*
 * Relays ad view events to a NativeResponseAd. A ready view fills the ad's content container, a
 * show becomes a reward, errors go to its listener holder, and closing tears down the view helper
 * and dismisses the page.
 */
package com.pelvavik.plugin;

import android.view.ViewGroup;

public class RewardAdCallbackAdapter implements AdViewCallbacks {
    public final NativeResponseAd owner;

    public RewardAdCallbackAdapter(NativeResponseAd instance) {
        this.owner = instance;
    }

    @Override
    public void onAdViewReady(ViewGroup adView) {
        ViewGroup container = (ViewGroup) this.owner.contentRef.get();
        // If the container reference yields null, or no view arrives, the ready view is not
        // attached. The view is added at full width and height.
        if (container != null && adView != null) {
            container.addView(adView, new ViewGroup.LayoutParams(-1, -1));
        }

    }

    @Override
    public void onRewardVerified() {
        // The reward is sent with an empty string.
        this.owner.listenerHolder.onReward("");
    }

    @Override
    public void onAdError(int errorCode, String errorMsg) {
        this.owner.listenerHolder.onError(errorCode, errorMsg);

    }

    @Override
    public void onAdClosed() {
        if (this.owner.viewHelper != null) {
            this.owner.viewHelper.close();
        }

        // With a click delegate present, dismissal goes through it. Otherwise the listener holder
        // gets onPageDismiss directly.
        if (this.owner.clickDelegate != null) {
            this.owner.clickDelegate.dismiss();
        } else {
            this.owner.listenerHolder.onPageDismiss();
        }

    }
}
