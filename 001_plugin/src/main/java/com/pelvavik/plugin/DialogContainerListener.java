package com.pelvavik.plugin;

import android.content.DialogInterface;

// The interstitial dialog of a drawn third-party native closing: the ad's listeners hear the dismissal.
public class DialogContainerListener implements DialogInterface.OnDismissListener {
    public final NativeResponseAd owner;

    public DialogContainerListener(NativeResponseAd owner) {
        this.owner = owner;
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        owner.listenerHolder.onPageDismiss();
    }
}
