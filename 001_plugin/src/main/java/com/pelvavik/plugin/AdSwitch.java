package com.pelvavik.plugin;

// The host's personal-ads limit as AdSdkHelper.initSdk last copied it.
public class AdSwitch {
    public static boolean state;
}
