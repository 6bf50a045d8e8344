package com.pelvavik.plugin;

// A listener that competes for the sensor readings: only the available one with the best score gets them.
public interface SensorCandidate extends MatrixListener {
    boolean isAvailable();

    int getScore();

    void setSelected(boolean selected);
}
