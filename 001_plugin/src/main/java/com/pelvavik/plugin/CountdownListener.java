package com.pelvavik.plugin;

// Hears a countdown: each second left (and the same in ms), then its end.
public interface CountdownListener {
    void onTick(int secondsLeft, long millisLeft);

    void onFinish();
}
