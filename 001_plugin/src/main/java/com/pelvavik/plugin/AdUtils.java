package com.pelvavik.plugin;

// ActivityUtils under the name its callers use.
public class AdUtils extends ActivityUtils {
}
