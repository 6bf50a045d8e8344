/*
 * Checked exception that does nothing but wrap another throwable as its cause.
 */
package com.pelvavik.plugin;

public class WrappedException2 extends Exception {
    public WrappedException2(Throwable throwable) {
        super(throwable);
    }
}
