/*
 * Relays express-ad events from the ad's internal listener to the app's NativeExpressAd listeners
 * held on NativeExpressAdImpl, skipping any that are null. Click and show events also go through
 * the ad as a TrackedAdProxy first.
 */
package com.pelvavik.plugin;

import android.view.View;

import com.pelvavik.sdk.ads.api.NativeExpressAd;

public class NativeAdEventForwarder implements ExpressAdListener {
    public final NativeExpressAdImpl ad;


    public NativeAdEventForwarder(NativeExpressAdImpl ad) {
        this.ad = ad;
    }

    @Override
    public void onAdClicked() {
        NativeExpressAdImpl ad = this.ad;
        // A click is passed on only when handleClick returns true.
        if (((TrackedAdProxy) ad).handleClick()) {
            NativeExpressAd.AdInteractionListener listener = ad.interactionListener;
            if (listener != null) {
                listener.onAdClicked();
            }
        }
    }

    @Override
    public void onAdClose() {
        NativeExpressAdImpl ad = this.ad;
        NativeExpressAd.AdInteractionListener listener = ad.interactionListener;
        if (listener != null) {
            listener.onAdClose();
        }
    }

    /**
     * onShow runs on the ad before the app listener hears about the show.
     */
    @Override
    public void onAdShow() {
        NativeExpressAdImpl ad = this.ad;
        ((TrackedAdProxy) ad).onShow();
        NativeExpressAd.AdInteractionListener listener = ad.interactionListener;
        if (listener != null) {
            listener.onAdShow();
        }
    }

    /**
     * Errors are dropped here; only render failures reach the app's render listener.
     */
    @Override
    public void onError(int errorCode, String errorMessage) {
    }

    @Override
    public void onRenderFail(View view, int errorType, String errorMesage) {
        NativeExpressAdImpl ad = this.ad;
        NativeExpressAd.RenderListener listener = ad.renderListener;
        if (listener != null) {
            listener.onRenderFail(view, errorType, errorMesage);
        }
    }

    @Override
    public void onRenderSuccess(View view, float width, float height) {
        NativeExpressAdImpl ad = this.ad;
        NativeExpressAd.RenderListener listener = ad.renderListener;
        if (listener != null) {
            listener.onRenderSuccess(view, width, height);
        }
    }
}
