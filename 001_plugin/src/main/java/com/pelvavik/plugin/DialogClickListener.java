package com.pelvavik.plugin;

import android.content.DialogInterface;

// The alert's positive button: the user goes on.
public class DialogClickListener implements DialogInterface.OnClickListener {
    public final CallbackPair pair;

    public DialogClickListener(CallbackPair pair) {
        this.pair = pair;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        pair.answer(true);
    }
}
