package com.pelvavik.plugin;

// Hears that an own splash's countdown has run out.
public interface BaseSplashInteractionListener {
    void onCountdownFinished();
}
