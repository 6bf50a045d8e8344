package com.pelvavik.plugin;

<<<<<<< HEAD
// Holds the AdSettings the ADX start-up installs once.
=======
>>>>>>> p-core
public class AdSettingsHolder {
    public static AdSettings settings;
}
