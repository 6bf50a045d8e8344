/*
 * One shared SlotStateRegistry, created when this class loads.
 */
package com.pelvavik.plugin;

public class SlotStateHolder {
    public static SlotStateRegistry instance = new SlotStateRegistry();
}
