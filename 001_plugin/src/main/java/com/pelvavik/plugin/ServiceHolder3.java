/*
 * Holds one shared ConfigSource, created when the class is first initialized.
 */
package com.pelvavik.plugin;

public class ServiceHolder3 {
    public static ConfigSource instance = new ConfigSource();
}
