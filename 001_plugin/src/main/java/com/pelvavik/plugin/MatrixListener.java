package com.pelvavik.plugin;

// Receives one sensor reading on the main thread.
public interface MatrixListener {
    void onValues(float[] values);
}
