package com.pelvavik.plugin;

// What the ADX start-up installs as DeviceInfo.delegate; nothing reads it back.
public class SdkStub {
}
