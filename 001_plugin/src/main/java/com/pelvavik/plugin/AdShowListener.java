/*
 * Bridges ad-view events to the native ad it holds: it attaches the ready view, and it relays
 * reward, error and close events to that ad's listener holder.
 */
package com.pelvavik.plugin;

import android.view.ViewGroup;

public class AdShowListener implements AdViewCallbacks {
    public final NativeResponseAd ad;

    public AdShowListener(NativeResponseAd ad) {
        this.ad = ad;
    }

    @Override
    public void onAdViewReady(ViewGroup group) {
        ViewGroup container = (ViewGroup) ad.contentRef.get();
        if (container != null && group != null) {
            // The container is held through a reference that may have been cleared, so both it and
            // the view are checked; -1 by -1 makes the view fill the container.
            container.addView(group, new ViewGroup.LayoutParams(-1, -1));
        }
    }

    @Override
    public void onRewardVerified() {
        ad.listenerHolder.onReward("");
    }

    @Override
    public void onAdError(int code, String message) {
        ad.listenerHolder.onError(code, message);
    }

    @Override
    public void onAdClosed() {
        if (ad.viewHelper != null) {
            ad.viewHelper.close();
        }
        // A click delegate, when present, handles the dismissal itself, and the listener is
        // notified directly only when no delegate exists.
        if (ad.clickDelegate != null) {
            ad.clickDelegate.dismiss();
        } else {
            ad.listenerHolder.onPageDismiss();
        }
    }
}
