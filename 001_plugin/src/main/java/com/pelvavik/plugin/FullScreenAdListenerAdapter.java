/*
 * Forwards ad events to the owner's FullScreenVideoAd interaction listener. Show and click first
 * go through the owner's tracking, and a click is forwarded only when handleClick returns true;
 * the other events are forwarded directly. Each forward checks for a null listener, so events that
 * arrive before one is set are dropped. onError does nothing.
 */
package com.pelvavik.plugin;

import com.pelvavik.sdk.ads.api.FullScreenVideoAd;

public class FullScreenAdListenerAdapter implements FeedAdListener {
	
	public final FullScreenVideoAdAdapter2 owner;

	public FullScreenAdListenerAdapter(FullScreenVideoAdAdapter2 fullScreenVideoAdAdapter) {
		owner = fullScreenVideoAdAdapter;
	}

	@Override
	public void onError(int code, String reason) {
		
	}

	@Override
	public void onAdShow() {
		((TrackedAdProxy) owner).onShow();
		FullScreenVideoAd.AdInteractionListener adListener = owner.adInteractionListener;
		if (adListener != null) {
			adListener.onAdShow();
		}
	}

	@Override
	public void onAdClicked() {
		if (((TrackedAdProxy) owner).handleClick()) {
			FullScreenVideoAd.AdInteractionListener adListener = owner.adInteractionListener;
			if (adListener != null) {
				adListener.onAdClicked();
			}
		}
	}

	@Override
	public void onAdClose() {
		FullScreenVideoAd.AdInteractionListener adListener = owner.adInteractionListener;
		if (adListener != null) {
			adListener.onAdClose();
		}
	}

	@Override
	public void onFullScreenVideoCached() {
		FullScreenVideoAd.AdInteractionListener adListener = owner.adInteractionListener;
		if (adListener != null) {
			adListener.onFullScreenVideoCached();
		}
	}

	@Override
	public void onVideoComplete() {
		FullScreenVideoAd.AdInteractionListener adListener = owner.adInteractionListener;
		if (adListener != null) {
			adListener.onVideoComplete();
		}
	}

	@Override
	public void onVideoSkipped() {
		FullScreenVideoAd.AdInteractionListener adListener = owner.adInteractionListener;
		if (adListener != null) {
			adListener.onVideoSkipped();
		}
	}
}
