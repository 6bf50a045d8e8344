package com.pelvavik.plugin;

/**
 * Names of the device properties set by the id loaders.
 */
public interface ParamKey {
    String CLIENT_ID = "clientId";
}
