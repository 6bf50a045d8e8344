package com.pelvavik.plugin;

import android.view.ViewGroup;

// What a drawn template reports: its view is ready, the reward is earned, it failed, it closed.
public interface AdViewCallbacks {
    void onAdViewReady(ViewGroup adView);

    void onRewardVerified();

    void onAdError(int errorCode, String errorMsg);

    void onAdClosed();
}
