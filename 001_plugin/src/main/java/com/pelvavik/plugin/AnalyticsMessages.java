/*
 * Queues analytics messages onto a dedicated HandlerThread, where a WorkerHandler bound to that
 * thread's looper processes them. Both send methods synchronize on lock, so sends from several
 * threads are serialized.
 */
package com.pelvavik.plugin;

import android.os.Handler;
import android.os.HandlerThread;
import android.os.Message;

public class AnalyticsMessages {
    public final AnalyticsConfig analytics;

    public final Object lock = new Object();

    public final Handler workerHandler;

    public AnalyticsMessages(AnalyticsConfig analytics2) {
        this.analytics = analytics2;
        HandlerThread thread = new HandlerThread("com.pelvavik.sdk.AnalyticsMessages.Worker", 1);
        thread.start();
        this.workerHandler = new WorkerHandler(this, thread.getLooper());
    }

    public void sendMessage(Message message) {
        synchronized (this.lock) {
            if (this.workerHandler == null) {
                String str = "Dead worker dropping a message: " + message.what;
                return;
            }
            this.workerHandler.sendMessage(message);
        }
    }

    public void sendMessageDelayed(Message message, long delay) {
        synchronized (this.lock) {
            if (this.workerHandler == null) {
                String str = "Dead worker dropping a message: " + message.what;
            } else if (!this.workerHandler.hasMessages(message.what)) {
                this.workerHandler.sendMessageDelayed(message, delay);
            }
        }
    }
}
