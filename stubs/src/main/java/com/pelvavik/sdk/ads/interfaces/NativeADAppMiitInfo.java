// Stand-in for the host SDK's API (com.pelvavik.sdk, served by no registry): only what the plug-in calls or implements.
package com.pelvavik.sdk.ads.interfaces;

public interface NativeADAppMiitInfo {
    String getAppName();

    String getAppVersion();

    String getDeveloperName();

    String getIcpNumber();

    long getAppPackageSize();

    String getPermissionsUrl();

    String getPermissionsInfo();

    String getPrivacyUrl();

    String getDescriptionUrl();
}
