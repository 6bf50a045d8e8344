package com.pelvavik.plugin;

// ActivityUtils under the name its callers use.
public class SdkUtils extends ActivityUtils {
}
