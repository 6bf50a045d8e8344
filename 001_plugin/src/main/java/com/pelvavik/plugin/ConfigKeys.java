package com.pelvavik.plugin;

// Names of the plug-in's own folders.
public interface ConfigKeys {
    String CACHE_DIR_NAME = "pv_cache";
}
