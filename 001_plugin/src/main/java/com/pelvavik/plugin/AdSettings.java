package com.pelvavik.plugin;

// The settings object the ADX start-up installs in AdSettingsHolder (also AdHelper.config's type);
// nothing reads members of it.
public class AdSettings {
}
