package com.pelvavik.plugin;

import android.view.View;

// The early reward card's button: the card goes and its owner opens the ad.
public class ConfirmClickListener implements View.OnClickListener {
    public final EarlyRewardView owner;

    public ConfirmClickListener(EarlyRewardView earlyRewardView) {
        this.owner = earlyRewardView;
    }

    @Override
    public void onClick(View view) {
        this.owner.setVisibility(8);
        AdEventCallback2 adEventCallback2 = this.owner.cancelListener;
        if (adEventCallback2 != null) {
            notifyOwner(((AdRequestWrapper) adEventCallback2).source, view);
        }
    }

    public void notifyOwner(VisibilityController source, View view) {
        source.onConfirm(view);
    }
}
