/*
 * Holds the fill controller that load callbacks notify on failure.
 */
package com.pelvavik.plugin;

/**
 * 广告监听器包装类
 */
public class ListenerWrapper {
    public final AdFillController listener;

    public ListenerWrapper(AdFillController listener) {
        this.listener = listener;
    }
}
