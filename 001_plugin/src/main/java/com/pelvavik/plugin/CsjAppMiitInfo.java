package com.pelvavik.plugin;

// The app details of a CSJ feed ad; the feed ad names only the app.
public class CsjAppMiitInfo extends NamedAppMiitInfo {
    public CsjAppMiitInfo(CsjNativeAdData data) {
        super(data.nativeAd.feedAd.getTitle());
    }
}
