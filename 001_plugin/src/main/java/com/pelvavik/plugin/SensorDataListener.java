/*
 * Receives one sensor reading as an array of values together with its timestamp.
 */
package com.pelvavik.plugin;

public interface SensorDataListener {

    public void onData(float[] data, long timestamp);
}
