/*
 * Holds no state; the constructor ignores its plugin loader argument.
 */
package com.pelvavik.plugin;

public class InitHelper {

    public InitHelper(PluginLoader track) {
    }
}
