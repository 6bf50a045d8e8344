package com.pelvavik.plugin;

import com.pelvavik.sdk.ads.interfaces.NativeADAppMiitInfo;

// The app details of a GDT feed ad; the SDK's info names only the app.
public class GdtAppMiitInfo implements NativeADAppMiitInfo {
    public final GdtNativeAdWrapper wrapper;

    public GdtAppMiitInfo(GdtNativeAdWrapper wrapper) {
        this.wrapper = wrapper;
    }

    @Override
    public String getAppName() {
        return wrapper.nativeAd == null ? null : wrapper.nativeAd.getAppName();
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
