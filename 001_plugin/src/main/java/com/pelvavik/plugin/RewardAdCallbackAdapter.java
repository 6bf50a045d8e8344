package com.pelvavik.plugin;

import android.view.ViewGroup;

public class RewardAdCallbackAdapter implements AdViewCallbacks {
    public final RewardAdHost owner;

    public RewardAdCallbackAdapter(RewardAdHost instance) {
        this.owner = instance;
    }

    @Override
    public void onAdViewReady(ViewGroup adView) {
        // The container is held weakly. If it is gone, or the view is null, the view is dropped.
        ViewGroup container = (ViewGroup) this.owner.contentRef.get();
        if (container != null && adView != null) {
            container.addView(adView, new ViewGroup.LayoutParams(-1, -1));
        }

    }

    @Override
    public void onRewardVerified() {
        // The reward is reported with an empty string.
        this.owner.callback.onReward("");
    }

    @Override
    public void onAdError(int errorCode, String errorMsg) {
        this.owner.callback.onError(errorCode, errorMsg);

    }

    @Override
    public void onAdClosed() {
        if (this.owner.closeHelper != null) {
            this.owner.closeHelper.close();
        }

        if (this.owner.dialogContainer != null) {
            this.owner.dialogContainer.dismiss();
        } else {
            this.owner.callback.onClose();
        }

    }
}
