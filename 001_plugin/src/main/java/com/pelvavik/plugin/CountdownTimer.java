/*
 * Posts one delayed message (what = 1) to a main-looper Handler whose HandlerCallback receives it.
 * A zero or negative delay schedules nothing, and cancel clears every pending message and the
 * callback.
 */
package com.pelvavik.plugin;

import android.os.Handler;
import android.os.Looper;

public class CountdownTimer {
    public ReadyCallback callback;
    public final Handler handler = new Handler(Looper.getMainLooper(), new HandlerCallback(this));

    public void schedule(long j, ReadyCallback readyCallback) {
        if (j > 0) {
            this.callback = readyCallback;
            this.handler.sendEmptyMessageDelayed(1, j);
        }
    }

    public void cancel() {
        this.handler.removeCallbacksAndMessages(null);
        this.callback = null;
    }
}
