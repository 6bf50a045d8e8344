/*
 * Click listener that passes a view click on as an onClose call to a RewardAdListener.
 */
package com.pelvavik.plugin;

import android.view.View;

public class AdCloseClickListener implements View.OnClickListener {
    public final RewardAdListener callback;

    public AdCloseClickListener(RewardAdListener instance) {
        this.callback = instance;
    }

    @Override
    public void onClick(View v) {
        // With no listener, the click does nothing.
        if (this.callback != null) {
            this.callback.onClose();
        }

    }
}
