package com.pelvavik.plugin;

// What the reward video screen tells the side that showed it (AdDisplayController).
public interface AdDisplayListener {
    void onAdError(int type, int code, String message);

    void onRewardVideoComplete(AdInfo adInfo);
}
