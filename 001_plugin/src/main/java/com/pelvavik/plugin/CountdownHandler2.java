/*
 * Drives a splash countdown on the main looper, one message per tick. It reads and decrements the
 * timer's remaining seconds and notifies the listener. Any other message, a missing listener or an
 * exception stops the timer.
 */
package com.pelvavik.plugin;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

public class CountdownHandler2 extends Handler {
    public final SplashCountdown timer;

    public CountdownHandler2(SplashCountdown owner) {
        super(Looper.getMainLooper());
        this.timer = owner;
    }

    @Override
    public void handleMessage(Message msg) {
        try {
            // Only message 0 is a tick; any other message code acts as a stop request.
            if (msg.what != 0) {
                timer.stop();
                return;
            }
            SplashCountdown owner = timer;
            CountdownListener listener = owner.listener;
            if (listener == null) {
                owner.stop();
                return;
            }
            int remaining = owner.remainingSeconds;
            if (remaining > 0) {
                listener.onTick(remaining, remaining * 1000L);
                long i = timer.intervalMs;
                // A non-positive interval falls back to one second so the loop cannot spin with no
                // delay.
                if (i <= 0) {
                    i = 1000;
                }
                sendEmptyMessageDelayed(0, i);
                // The count drops after the next tick is scheduled, which is safe because that
                // message runs later on the same thread. From 3 the listener sees 3, 2 and 1, each
                // with milliseconds equal to seconds times 1000, and then onFinish.
                timer.remainingSeconds--;
            } else {
                owner.remainingSeconds = 0;
                listener.onFinish();
                timer.stop();
            }
        } catch (Exception ignored) {
            timer.stop();
        }
    }
}
