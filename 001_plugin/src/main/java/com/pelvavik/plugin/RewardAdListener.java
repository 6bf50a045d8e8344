package com.pelvavik.plugin;

// Reward and close of a template's close button.
public interface RewardAdListener {
    void onReward();

    void onClose();
}
