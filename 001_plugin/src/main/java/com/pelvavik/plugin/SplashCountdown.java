package com.pelvavik.plugin;

import android.os.Handler;

/**
 * A seconds countdown on the main thread: message 0 to its handler shows the current second and
 * schedules the next tick; at 0 the listener finishes. stop() drops the pending ticks.
 */
public class SplashCountdown {
    public CountdownListener listener;
    public int remainingSeconds;
    public long intervalMs = 1000L;
    public Handler handler;

    public SplashCountdown(CountdownListener listener, int seconds) {
        this.listener = listener;
        this.remainingSeconds = seconds;
        this.handler = new CountdownHandler2(this);
    }

    public void start() {
        handler.removeCallbacksAndMessages(null);
        handler.sendEmptyMessage(0);
    }

    public void stop() {
        handler.removeCallbacksAndMessages(null);
    }
}
