package com.pelvavik.plugin;

public class AdSettingsHolder {
    public static AdSettings settings;
}
