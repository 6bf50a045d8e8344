/*
 * Holds one process-wide ReadWriteCache, created when the class loads.
 */
package com.pelvavik.plugin;

public class ManagerHolder {
    public static ReadWriteCache manager = new ReadWriteCache();
}
