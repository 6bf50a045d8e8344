package com.pelvavik.plugin;

import java.io.File;

/**
 * Whether a task's file may be written where it points.
 */
public class DeviceHelper {
    public boolean isCacheAllowed(AdUnit task) {
        File parent = task.parentFile;
        return parent != null && (parent.isDirectory() || parent.mkdirs());
    }
}
