/*
 * Answers the CallbackPair with false for any dialog and button index; which is never checked.
 */
package com.pelvavik.plugin;

import android.content.DialogInterface;

// The alert's negative button: the user declines.
public class WeakViewClickListener implements DialogInterface.OnClickListener {
    public final CallbackPair pair;

    public WeakViewClickListener(CallbackPair pair) {
        this.pair = pair;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        pair.answer(false);
    }
}
