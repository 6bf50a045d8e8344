package com.pelvavik.plugin;

import com.pelvavik.sdk.ads.interfaces.NativeADAppMiitInfo;

// The app details of a Baidu feed ad; the response names only the app.
public class BaiduAppMiitInfo implements NativeADAppMiitInfo {
    public final BaiduNativeAdData data;

    public BaiduAppMiitInfo(BaiduNativeAdData data) {
        this.data = data;
    }

    @Override
    public String getAppName() {
        return data.nativeAd.nativeResponse.getTitle();
    }

    @Override
    public String getAppVersion() {
        return null;
    }

    @Override
    public String getDeveloperName() {
        return null;
    }

    @Override
    public String getIcpNumber() {
        return null;
    }

    @Override
    public long getAppPackageSize() {
        return 0;
    }

    @Override
    public String getPermissionsUrl() {
        return null;
    }

    @Override
    public String getPermissionsInfo() {
        return null;
    }

    @Override
    public String getPrivacyUrl() {
        return null;
    }

    @Override
    public String getDescriptionUrl() {
        return null;
    }
}
