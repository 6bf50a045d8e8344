package com.pelvavik.plugin;

// The instance AdSdkHelper.initSdk hands to AdSettingsHolder.settings; nothing calls a member of it.
public class AdSettings {
}
