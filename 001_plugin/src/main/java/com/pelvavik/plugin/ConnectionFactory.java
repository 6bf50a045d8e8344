package com.pelvavik.plugin;

// The domain switch under the name the ADX loader uses: the same base URL every request takes.
public class ConnectionFactory {
    public static TimedAdBase jsonEncoder = SdkInitializer.instance.sdkConfig;
}
