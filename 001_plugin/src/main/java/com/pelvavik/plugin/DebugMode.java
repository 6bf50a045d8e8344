/*
 * Debug levels; DEBUG_OFF is the only value defined.
 */
package com.pelvavik.plugin;

public enum DebugMode {
    DEBUG_OFF
}
