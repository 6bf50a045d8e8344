package com.pelvavik.plugin;

// The instance AdSdkHelper.initSdk hands to DeviceInfo.delegate; nothing calls a member of it.
public class SdkStub {
}
