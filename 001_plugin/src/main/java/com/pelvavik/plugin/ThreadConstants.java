/*
 * Holds one constant: the name for the sensor-monitoring thread.
 */
package com.pelvavik.plugin;

public class ThreadConstants {
    public static final String SENSOR_THREAD_NAME = "sensor_monitor";
}
