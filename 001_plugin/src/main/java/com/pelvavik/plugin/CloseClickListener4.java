/*
 * Routes a click on the attached view to the owning CloseableAdView's closeCallback.onClose,
 * whichever view fired it.
 */
package com.pelvavik.plugin;

import android.view.View;

public class CloseClickListener4 implements View.OnClickListener {
    public final CloseableAdView owner;

    public CloseClickListener4(CloseableAdView owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(View v) {
        owner.closeCallback.onClose();
    }
}
