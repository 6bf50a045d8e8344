/*
 * Passes each non-null reading's values and timestamp to the monitor; accuracy changes are
 * ignored.
 */
package com.pelvavik.plugin;

import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;

// Hands each linear-acceleration reading to the monitor.
public class SensorEventCallback implements SensorEventListener {
    public final SensorMonitor monitor;

    public SensorEventCallback(SensorMonitor monitor) {
        this.monitor = monitor;
    }

    @Override
    public void onSensorChanged(SensorEvent event) {
        if (event != null && event.values != null) {
            // The values array is cloned because the framework may reuse the event for later
            // readings.
            monitor.dispatchSensorData(event.values.clone(), event.timestamp);
        }
    }

    @Override
    public void onAccuracyChanged(Sensor sensor, int accuracy) {
    }
}
