/*
 * Process-wide debug switch, off unless set.
 */
package com.pelvavik.plugin;

public class DebugFlags {
    public static boolean debugEnabled = false;
}
