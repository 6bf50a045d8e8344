package com.pelvavik.plugin;

import android.view.View;

/**
 * The skip button of a reward video: once its countdown has run out the reward is earned, and the
 * screen closes either way.
 */
public class SkipClickListener implements View.OnClickListener {
    public final RewardAdView view;

    public SkipClickListener(RewardAdView view) {
        this.view = view;
    }

    @Override
    public void onClick(View v) {
        RewardSkipView skip = view.skipButton;
        if (skip != null && skip.countdown.remainingSeconds <= 0 && view.controller.listener != null) {
            view.controller.listener.onRewardVideoComplete(view.adInfo);
        }
        view.close();
    }
}
