/*
 * Holds one shared AdLoadService, created when the class loads.
 */
package com.pelvavik.plugin;

public class AdServiceHolder {
    public static AdLoadService service = new AdLoadService();
}
