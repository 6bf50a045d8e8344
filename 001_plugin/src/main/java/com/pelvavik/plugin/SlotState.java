package com.pelvavik.plugin;

/**
 * Per code id state, created on the first load of that code id.
 */
public class SlotState {
    public final long createTime = System.currentTimeMillis();
}
