/*
 * Holds one process-wide mutable string, initialised empty.
 */
package com.pelvavik.plugin;

public class AppSettings {
    public static String text = "";
}
