/*
 * Watches one view for attach and detach, and asks the click controller to open the slot at the
 * stored position.
 */
package com.pelvavik.plugin;

import android.view.View;

public class AdViewClickListener extends WeakViewListener {
    public final AdClickController owner;
    public final int position;

    public AdViewClickListener(AdClickController owner, View view, int position) {
        super(view);
        this.owner = owner;
        this.position = position;
    }

    @Override
    public void onViewAttached(View view) {
        // On attach, the slot is opened and the layout applied only when the render state's
        // cancelable flag equals 1. Detach opens the slot unconditionally.
        if (this.owner.adInfo != null && this.owner.adInfo.renderState != null && this.owner.adInfo.renderState.cancelable == 1) {
            this.owner.openByPriority(this.position, true);
            this.owner.adInfo.applyLayout();
        }

    }

    @Override
    public void onViewDetached(View view) {
        this.owner.openByPriority(this.position, true);
    }
}
