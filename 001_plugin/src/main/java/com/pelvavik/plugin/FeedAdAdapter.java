/*
 * Passes DrawAdListener events on to the listeners held by a FeedAdDelegate. Show and click go to
 * adInteractionListener, video events go to videoListener and status changes go to
 * statusChangeListener, each only when that listener is set. The owner must actually be a
 * TrackedAdProxy, because onAdShow and onAdClicked cast it for tracking.
 */
package com.pelvavik.plugin;

public class FeedAdAdapter implements DrawAdListener {

    public final FeedAdDelegate owner;

    public FeedAdAdapter(FeedAdDelegate owner) {
        this.owner = owner;
    }

    @Override
    public void onAdShow() {
        ((TrackedAdProxy) owner).onShow();
        // Tracking runs first, and it runs even when no interaction listener is set.
        if (owner.adInteractionListener != null) {
            owner.adInteractionListener.onAdShow();
        }
    }

    @Override
    public void onAdClicked() {
        // The listener hears the click only when handleClick returns true.
        if (((TrackedAdProxy) owner).handleClick()) {
            if (owner.adInteractionListener != null) {
                owner.adInteractionListener.onAdClicked();
            }
        }
    }

    @Override
    public void onVideoLoad() {
        if (owner.videoListener != null) {
            owner.videoListener.onVideoLoad();
        }
    }

    @Override
    public void onVideoStart() {
        if (owner.videoListener != null) {
            owner.videoListener.onVideoStart();
        }
    }

    @Override
    public void onVideoPause() {
        if (owner.videoListener != null) {
            owner.videoListener.onVideoPause();
        }
    }

    @Override
    public void onVideoResume() {
        if (owner.videoListener != null) {
            owner.videoListener.onVideoResume();
        }
    }

    @Override
    public void onVideoStop() {
        if (owner.videoListener != null) {
            owner.videoListener.onVideoStop();
        }
    }

    @Override
    public void onVideoClicked() {
        if (owner.videoListener != null) {
            owner.videoListener.onVideoClicked();
        }
    }

    @Override
    public void onVideoComplete() {
        if (owner.videoListener != null) {
            owner.videoListener.onVideoComplete();
        }
    }

    @Override
    public void onError(int code, String msg) {
    }

    @Override
    public void onVideoError(int code, String msg) {
        if (owner.videoListener != null) {
            owner.videoListener.onVideoError(code, msg);
        }
    }

    @Override
    public void setNativeAd(NativeAdImpl adImpl) {
        // The delegate keeps the implementation passed in, replacing any earlier one.
        owner.adImpl = adImpl;
    }

    @Override
    public void onStatusChanged() {
        if (owner.statusChangeListener != null) {
            owner.statusChangeListener.onStatusChanged();
        }
    }
}
