/*
 * Turns any dismissal of a dialog into an ad-closed event on the owning CsjNativeAd's listener
 * holder.
 */
package com.pelvavik.plugin;

import android.content.DialogInterface;

public class DismissListener implements DialogInterface.OnDismissListener {
    public final CsjNativeAd owner;

    public DismissListener(final CsjNativeAd owner) {
        this.owner = owner;
    }

    @Override
    public void onDismiss(final DialogInterface dialogInterface) {
        this.owner.listenerHolder.onAdClosed();
    }
}
