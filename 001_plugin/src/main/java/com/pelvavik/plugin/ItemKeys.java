package com.pelvavik.plugin;

// Keys of a network's item: its app, key, code and switch.
public interface ItemKeys {
    String APP_ID = "appId";
    String APP_KEY = "appKey";
    String EXTRA = "extra";
    String PLATFORM_CODE = "platformCode";
    String SWITCH = "switch";
}
