package com.pelvavik.plugin;

import android.content.DialogInterface;

// The alert closing, however it closes: the helper's availability check hears it.
public class DialogDismissListener implements DialogInterface.OnDismissListener {
    public final CallbackPair pair;

    public DialogDismissListener(CallbackPair pair) {
        this.pair = pair;
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        AvailabilityCheck check = pair.requestInfo.callback;
        if (check != null) {
            check.isAvailable();
        }
    }
}
