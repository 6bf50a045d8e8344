package com.pelvavik.plugin;

import com.pelvavik.sdk.ads.config.controller.FusionController;

import java.util.List;
import java.util.Map;

/**
 * What the plug-in knows about the host app, the device and the user's permissions. One instance
 * lives in SdkContext.config; the config managers fill it at start-up and requests read it.
 */
public class AdRequestState {
    // From the host's FusionConfig
    public String appId;
    public String posId;
    public String channel;
    public Map extras;
    public int[] sizes;
    public FusionController fusionController;
    public boolean limitPersonalAds;

    // The host's permission answers
    public boolean canUsePhoneState;
    public boolean canUseWifiState;
    public boolean canUseLocation;
    public boolean canReadInstalledPackages;
    public boolean canUseAndroidId;
    public boolean canUseOaid;
    public boolean canUseIp;
    public boolean canUseStoragePermission;
    public boolean canUseNetworkState;
    public boolean canUseSensorManager;
    public boolean canUsePermissionRecordAudio;

    // Identifiers and location
    public String androidId;
    public String imei;
    public String oaid;
    public String macAddress;
    public String ip;
    public String clientId;
    public List installedPackages;
    public double latitude;
    public double longitude;

    // App and device
    public String apiVersion = "3.0";
    public String packageName;
    public String appVersionName;
    public int appVersionCode;
    public String brand;
    public String model;
    public int screenWidth;
    public int screenHeight;
    public int netType;
    public int carrierType;

    // Versions and times
    public int sdkVersion;
    public int pluginVersion;
    public String sdkList;
    public long initTime;
    public long regTime;
    public long clkTime;
}
