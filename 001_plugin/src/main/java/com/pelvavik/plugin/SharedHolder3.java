package com.pelvavik.plugin;

public class SharedHolder3 {
    /**
     * The config of the latest bid token request.
     */
    public static AdHolder shared = new AdHolder();
}
