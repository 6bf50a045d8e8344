package com.pelvavik.plugin;

/**
 * Pairs an untyped value with an int flag that starts at 0.
 */
public class PendingValue {
    public int flag = 0;
    public Object value;

    public PendingValue() {
    }
}
