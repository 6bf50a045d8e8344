/*
 * Callback for the countdown timer's handler: each message takes the pending callback and clears
 * it before running it.
 */
package com.pelvavik.plugin;

import android.os.Handler;
import android.os.Message;

/**
 * Runs the timer's callback once its delay has passed.
 */
public class HandlerCallback implements Handler.Callback {
    public final CountdownTimer timer;

    public HandlerCallback(CountdownTimer timer) {
        this.timer = timer;
    }

    @Override
    public boolean handleMessage(Message msg) {
        ReadyCallback callback = timer.callback;
        // Cleared before the call, so a second message finds null and runs nothing.
        timer.callback = null;
        if (callback != null) {
            callback.onReady();
        }
        // Returns true so the handler treats every message as handled.
        return true;
    }
}
