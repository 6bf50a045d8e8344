package com.pelvavik.plugin;

// Keys of the start-up report's SDK list.
public interface KeyConstants {
    String SDK_NAME = "sdkName";
}
