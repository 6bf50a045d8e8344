package com.pelvavik.plugin;

import android.content.DialogInterface;

// Tells the ad's listener that its interstitial dialog was dismissed.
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
