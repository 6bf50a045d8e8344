package com.pelvavik.plugin;

// Intent extra keys of the proxy activity.
public interface ExtraKeys {
    String AD_TAG = "adTag";
}
