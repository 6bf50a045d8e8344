package com.pelvavik.plugin;

import android.os.Message;

/**
 * Hands flush messages to the analytics worker thread.
 */
public class EventDispatcher {
    public final SensorsDataApi api;
    public final AnalyticsMessages worker;

    public EventDispatcher(SensorsDataApi api, AnalyticsMessages worker) {
        this.api = api;
        this.worker = worker;
    }

    /**
     * Schedules the message one flush interval of the options later.
     */
    public void send(Message message, TrackOptions options) {
        worker.sendMessageDelayed(message, options.flushInterval);
    }
}
