package com.pelvavik.plugin;

// The app details of a GDT feed ad; the SDK's info names only the app.
public class GdtAppMiitInfo extends NamedAppMiitInfo {
    public GdtAppMiitInfo(GdtNativeAdWrapper wrapper) {
        super(wrapper.nativeAd == null ? null : wrapper.nativeAd.getAppName());
    }
}
