/*
 * Global on/off switch held in one static field, false until set.
 */
package com.pelvavik.plugin;

public class SwitchFlags {
    public static boolean enabled;
}
