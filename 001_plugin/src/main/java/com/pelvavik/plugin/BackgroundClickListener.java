package com.pelvavik.plugin;

import android.view.View;

// Taps on the early reward card itself stop there, so the video under it is not clicked.
public class BackgroundClickListener implements View.OnClickListener {
    public final EarlyRewardView owner;

    public BackgroundClickListener(EarlyRewardView earlyRewardView) {
        this.owner = earlyRewardView;
    }

    @Override
    public void onClick(View view) {
    }
}
