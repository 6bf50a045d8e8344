package com.pelvavik.plugin;

// The app details of a Baidu feed ad; the response names only the app.
public class BaiduAppMiitInfo extends NamedAppMiitInfo {
    public BaiduAppMiitInfo(BaiduNativeAdData data) {
        super(data.nativeAd.nativeResponse.getTitle());
    }
}
