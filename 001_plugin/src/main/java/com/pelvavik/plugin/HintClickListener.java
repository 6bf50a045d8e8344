package com.pelvavik.plugin;

import android.view.View;

// The early reward card's hint line: the card goes and its owner gives up the reward.
public class HintClickListener extends ConfirmClickListener {

    public HintClickListener(EarlyRewardView earlyRewardView) {
        super(earlyRewardView);
    }

    @Override
    public void notifyOwner(VisibilityController source, View view) {
        source.onGiveUp();
    }
}
