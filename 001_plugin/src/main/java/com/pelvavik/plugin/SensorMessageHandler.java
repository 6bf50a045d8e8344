package com.pelvavik.plugin;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

/**
 * Runs postResult's messages on the sensor thread: arg1 1 adds the listener and starts the sensor,
 * arg1 0 removes it and stops the sensor once no listener is left.
 */
public class SensorMessageHandler extends Handler {
    public final SensorMonitor monitor;

    public SensorMessageHandler(SensorMonitor monitor, Looper looper) {
        super(looper);
        this.monitor = monitor;
    }

    @Override
    public void handleMessage(Message msg) {
        if (msg.what != 2 || msg.obj == null) {
            return;
        }
        if (msg.arg1 == 1) {
            if (!monitor.listeners.contains(msg.obj)) {
                monitor.listeners.add(msg.obj);
            }
            if (!monitor.running) {
                monitor.registerSensor();
                SensorMonitor.setRunning(monitor, true);
            }
        } else {
            monitor.listeners.remove(msg.obj);
            if (monitor.listeners.isEmpty() && monitor.running) {
                monitor.unregisterSensor();
                SensorMonitor.setRunning(monitor, false);
            }
        }
    }
}
