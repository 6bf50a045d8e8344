package com.pelvavik.plugin;

// Hears each second of an own splash's countdown, and its end.
public interface SplashViewInteractionListener extends BaseSplashInteractionListener {
    void onCountdownTick(int secondsLeft, long millisLeft);
}
