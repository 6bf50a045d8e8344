package com.pelvavik.plugin;

/**
 * The callback for native crash logs; this build writes none.
 */
public class SdkResultCallback extends ConfigResultCallback {

    public SdkResultCallback(CrashLogManager manager) {
        super(manager);
    }
}
