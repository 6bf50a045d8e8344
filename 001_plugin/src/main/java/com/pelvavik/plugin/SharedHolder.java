/*
 * Holds one static SharedRegistry, created when the class first loads.
 */
package com.pelvavik.plugin;

public class SharedHolder {
    public static SharedRegistry instance = new SharedRegistry();
}
