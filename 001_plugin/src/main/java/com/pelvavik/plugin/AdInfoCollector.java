package com.pelvavik.plugin;

import android.content.Context;

public class AdInfoCollector extends BaseConfigManager {
    
    public AdInfoCollector(Context context, AdRequestParams2 options, AdRequestState settings) {
        super(context, options, settings);
    }
    
    @Override
    public void onConfigChanged(AdEventType eventType) {
        if (eventType == AdEventType.AD_LOADED) init();
    }
    
    @Override
    public void init() {
        try {
            this.options.sdkVersion = this.settings.getSdkVersion();
            this.options.permissionConfig = this.settings.getPermissionConfig();
            this.options.limitPersonalAds = this.settings.isLimitPersonalAds();
            this.options.userId = this.settings.getUserId();
            this.options.channel = this.settings.getChannel();
            this.options.region = this.settings.getRegion();
            // Without a permission config, the permission flags and device identifiers in options
            // keep their earlier values.
            if (this.settings.getPermissionConfig() != null) {
                this.options.canUsePhoneState = this.settings.getPermissionConfig().isCanUsePhoneState();
                this.options.canUseWifiState = this.settings.getPermissionConfig().isCanUseWifiState();
                this.options.canUseLocation = this.settings.getPermissionConfig().isCanUseLocation();
                this.options.canReadInstalledPackages = this.settings.getPermissionConfig().isCanReadInstalledPackages();
                this.options.canUseAndroidId = this.settings.getPermissionConfig().isCanUseAndroidId();
                this.options.canUseOaid = this.settings.getPermissionConfig().isCanUseOaid();
                this.options.canUseIp = this.settings.getPermissionConfig().isCanUseIp();
                this.options.canUseStoragePermission = this.settings.getPermissionConfig().isCanUseStoragePermission();
                this.options.canUseNetworkState = this.settings.getPermissionConfig().isCanUseNetworkState();
                this.options.canUseSensorManager = this.settings.getPermissionConfig().isCanUseSensorManager();
                this.options.canUsePermissionRecordAudio = this.settings.getPermissionConfig().isCanUsePermissionRecordAudio();
                this.options.oaid = this.settings.getPermissionConfig().getOaid();
                this.options.imei = this.settings.getPermissionConfig().getImei();
                this.options.macAddress = this.settings.getPermissionConfig().getMacAddress();
                this.options.ip = this.settings.getPermissionConfig().getIp();
                this.options.installedPackages = this.settings.getPermissionConfig().getInstalledPackages();
                this.options.androidId = this.settings.getPermissionConfig().getAndroidId();
                // Latitude and longitude are left untouched when no location is set.
                if (this.settings.getPermissionConfig().getLocation() != null) {
                    this.options.latitude = this.settings.getPermissionConfig().getLocation().getLatitude();
                    this.options.longitude = this.settings.getPermissionConfig().getLocation().getLongitude();
                }
            }
        } catch (Throwable e) {
        }
    }
}
