package com.pelvavik.plugin;

/**
 * Stands in for the analytics store before it is started: it stores and sends nothing.
 */
public class DefaultConfig extends SensorsDataApi {

    @Override
    public boolean isDisabled() {
        return true;
    }

    @Override
    public boolean isEnabled() {
        return false;
    }
}
