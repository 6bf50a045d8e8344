package com.pelvavik.plugin;

import java.lang.ref.WeakReference;

/**
 * The owner a bitmap load works for, held weakly: once it is gone the result is dropped.
 */
public class WrapperHolder extends WeakReference<Object> {
    public WrapperHolder(Object owner) {
        super(owner);
    }
}
