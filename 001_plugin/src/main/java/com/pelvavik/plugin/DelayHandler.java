/*
 * Handler that drives a RefreshScheduler's timer on the given looper. Each message triggers a
 * refresh attempt. Once the scheduler is cancelled or stopped, the message instead clears every
 * pending message and callback on its timer handler.
 */
package com.pelvavik.plugin;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

public class DelayHandler extends Handler {
    public final RefreshScheduler owner;

    public DelayHandler(RefreshScheduler instance, Looper looper) {
        super(looper);
        this.owner = instance;
    }

    public void handleMessage(Message msg) {
        super.handleMessage(msg);
        if (!this.owner.cancelled && !this.owner.stopped) {
            this.owner.tryRefresh();
        } else {
            this.owner.timerHandler.removeCallbacksAndMessages((Object) null);
        }
    }
}
