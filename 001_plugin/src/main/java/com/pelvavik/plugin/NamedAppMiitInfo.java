/*
 * Supplies a feed ad's app details when only the app name is known: the name given at construction
 * is returned, every other text detail is null and the package size is 0. NativeAppMiitInfo builds
 * on it and overrides some of these getters with values from an ad info.
 */
package com.pelvavik.plugin;

import com.pelvavik.sdk.ads.interfaces.NativeADAppMiitInfo;

// The app details of a network's feed ad where the network names only the app.
public class NamedAppMiitInfo implements NativeADAppMiitInfo {
    public final String appName;

    public NamedAppMiitInfo(String appName) {
        this.appName = appName;
    }

    @Override
    public String getAppName() {
        return appName;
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
