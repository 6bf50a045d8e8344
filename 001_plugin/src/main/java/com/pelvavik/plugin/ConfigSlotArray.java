/*
 * Counts a task's downloaded bytes per segment and feeds each increase into speed counters for the
 * whole task and for that segment.
 */
package com.pelvavik.plugin;

import android.util.SparseArray;

/**
 * A task's progress model with the speed of the task and of each segment.
 */
public class ConfigSlotArray extends SlotBidHolder {
    public final SpeedCounter taskSpeed = new SpeedCounter();
    public final SparseArray<SpeedCounter> blockSpeeds = new SparseArray<>();

    public ConfigSlotArray(int id) {
        super(id);
    }

    public synchronized long addProgress(int blockIndex, long increaseBytes) {
        // A segment with no entry starts at 0, so the first call returns increaseBytes; adding 100
        // and then 50 returns 150.
        long offset = (Long) values.get(blockIndex, 0L) + increaseBytes;
        values.put(blockIndex, offset);
        timestamp += increaseBytes;
        getBlockSpeed(blockIndex).downloading(increaseBytes);
        taskSpeed.downloading(increaseBytes);
        return offset;
    }

    public synchronized SpeedCounter getBlockSpeed(int blockIndex) {
        SpeedCounter speed = blockSpeeds.get(blockIndex);
        if (speed == null) {
            speed = new SpeedCounter();
            blockSpeeds.put(blockIndex, speed);
        }
        return speed;
    }
}
