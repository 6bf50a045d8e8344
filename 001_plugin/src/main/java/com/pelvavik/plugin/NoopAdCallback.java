/*
 * A callback that accepts success and failure reports and does nothing with either. Its
 * constructor ignores the loader argument.
 */
package com.pelvavik.plugin;

public class NoopAdCallback implements VideoViewCallback {
    public NoopAdCallback(AdxAdLoader adxAdLoader) {
    }

    @Override
    public void success() {

    }

    @Override
    public void fail(int code, String message) {

    }
}
