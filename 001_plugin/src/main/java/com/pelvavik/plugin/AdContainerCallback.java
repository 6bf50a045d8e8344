/*
 * Links ad view events to a NativeResponseAd. A ready ad view is added to the owner's content
 * container and fills it. Rewards and errors go to the owner's listenerHolder. On close, the view
 * helper is closed first, then clickDelegate dismisses if present, otherwise onPageDismiss is
 * called.
 */
package com.pelvavik.plugin;

import android.view.ViewGroup;

public class AdContainerCallback implements AdViewCallbacks {
    public final NativeResponseAd owner;

    public AdContainerCallback(NativeResponseAd owner) {
        this.owner = owner;
    }

    @Override
    public void onAdViewReady(ViewGroup ksAdView) {
        // If the container from contentRef is gone or ksAdView is null, the view is dropped and no
        // error is reported.
        ViewGroup container = (ViewGroup) owner.contentRef.get();
        if (container != null && ksAdView != null) {
            container.addView(ksAdView, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        }
    }

    @Override
    public void onRewardVerified() {
        // The reward is reported with an empty string.
        owner.listenerHolder.onReward("");
    }

    @Override
    public void onAdError(int code, String error) {
        owner.listenerHolder.onError(code, error);
    }

    @Override
    public void onAdClosed() {
        if (owner.viewHelper != null) {
            owner.viewHelper.close();
        }
        if (owner.clickDelegate != null) {
            owner.clickDelegate.dismiss();
        } else {
            owner.listenerHolder.onPageDismiss();
        }
    }
}
