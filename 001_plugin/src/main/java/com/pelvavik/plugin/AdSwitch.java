package com.pelvavik.plugin;

<<<<<<< HEAD
// The own ads' switch state the ADX start-up copies from the settings.
public class AdSwitch {
    public static int state;
=======
// The host's personal-ads limit as AdSdkHelper.initSdk last copied it.
public class AdSwitch {
    public static boolean state;
>>>>>>> p-core
}
