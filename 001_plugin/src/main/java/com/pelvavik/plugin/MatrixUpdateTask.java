/*
 * Runnable that hands a float array to a MatrixListener when run. The array is passed as given,
 * and the SensorMonitor argument is not kept.
 */
package com.pelvavik.plugin;

public class MatrixUpdateTask implements Runnable {
    public final MatrixListener target;
    public final float[] values;

    public MatrixUpdateTask(SensorMonitor Listener, MatrixListener monitor, float[] value) {
        this.target = monitor;
        this.values = value;
    }

    public void run() {
        this.target.onValues(this.values);
    }
}
