package com.pelvavik.plugin;

public class SdkContext {
    public static FusionControllerImpl config = new FusionControllerImpl();
}
