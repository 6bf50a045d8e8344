package com.pelvavik.plugin;

// The own ads' switch state the ADX start-up copies from the settings.
public class AdSwitch {
    public static int state;
}
