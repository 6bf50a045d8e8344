package com.pelvavik.plugin;

public class SdkContext {
    public static FusionControllerImpl config = new FusionControllerImpl();

    // The same controller under the name the load task and the ADX start-up use
    public static FusionControllerImpl instance = config;
}
