package com.pelvavik.plugin;

// Holds the AdSettings the ADX start-up installs once.
public class AdSettingsHolder {
    public static AdSettings settings;
}
