package com.pelvavik.plugin;

// The instance AdSdkHelper.initSdk hands to ActivityUtils.impl; nothing calls a member of it.
public class ActivityUtilsImpl {
}
