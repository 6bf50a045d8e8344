// Stand-in for the host SDK's API (com.pelvavik.sdk, served by no registry): only what the plug-in calls or implements.
package com.pelvavik.sdk.ads.config.controller;

import java.util.List;

public interface FusionController {
    String getAndroidId();

    String getImei();

    List getInstalledPackages();

    String getIp();

    FusionLocation getLocation();

    String getMacAddress();

    String getOaid();

    boolean isCanReadInstalledPackages();

    boolean isCanUseAndroidId();

    boolean isCanUseIp();

    boolean isCanUseLocation();

    boolean isCanUseNetworkState();

    boolean isCanUseOaid();

    boolean isCanUsePermissionRecordAudio();

    boolean isCanUsePhoneState();

    boolean isCanUseSensorManager();

    boolean isCanUseStoragePermission();

    boolean isCanUseWifiState();

    boolean isLimitPersonalAds();
}
