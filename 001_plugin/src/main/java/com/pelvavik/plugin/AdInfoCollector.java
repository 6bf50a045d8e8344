/*
 * Copies ad request settings into the shared request options object each time an ad-loaded event
 * arrives. The constructor hands the context, options and settings to the base manager.
 * onConfigChanged ignores every other event type and calls init, which reads sizes, the fusion
 * controller, the personal-ads limit, ids and extras from settings, then the controller's
 * permission flags and device values.
 */
package com.pelvavik.plugin;

import android.content.Context;

public class AdInfoCollector extends BaseConfigManager {
    
    public AdInfoCollector(Context context, AdRequestParams2 options, AdRequestState settings) {
        super(context, options, settings);
    }
    
    @Override
    public void onConfigChanged(AdEventType eventType) {
        // Only AD_LOADED refreshes the options, so options keep their previous values until such
        // an event is delivered.
        if (eventType == AdEventType.AD_LOADED) init();
    }
    
    @Override
    public void init() {
        // Any exception partway through is swallowed, so options can be left partly updated,
        // holding only the fields copied before the throw.
        try {
            this.options.sizes = this.settings.getSizes();
            this.options.fusionController = this.settings.getFusionController();
            this.options.limitPersonalAds = this.settings.isLimitPersonalAds();
            // The assignments cross over: options.appId receives the settings' position id, and
            // options.channel receives the settings' app id.
            this.options.appId = this.settings.getPosId();
            this.options.channel = this.settings.getAppId();
            this.options.extras = this.settings.getExtras();
            // Without a fusion controller, the permission flags and device identifiers in options
            // are left untouched and keep whatever values they held.
            if (this.settings.getFusionController() != null) {
                this.options.canUsePhoneState = this.settings.getFusionController().isCanUsePhoneState();
                this.options.canUseWifiState = this.settings.getFusionController().isCanUseWifiState();
                this.options.canUseLocation = this.settings.getFusionController().isCanUseLocation();
                this.options.canReadInstalledPackages = this.settings.getFusionController().isCanReadInstalledPackages();
                this.options.canUseAndroidId = this.settings.getFusionController().isCanUseAndroidId();
                this.options.canUseOaid = this.settings.getFusionController().isCanUseOaid();
                this.options.canUseIp = this.settings.getFusionController().isCanUseIp();
                this.options.canUseStoragePermission = this.settings.getFusionController().isCanUseStoragePermission();
                this.options.canUseNetworkState = this.settings.getFusionController().isCanUseNetworkState();
                this.options.canUseSensorManager = this.settings.getFusionController().isCanUseSensorManager();
                this.options.canUsePermissionRecordAudio = this.settings.getFusionController().isCanUsePermissionRecordAudio();
                this.options.oaid = this.settings.getFusionController().getOaid();
                this.options.imei = this.settings.getFusionController().getImei();
                this.options.macAddress = this.settings.getFusionController().getMacAddress();
                this.options.ip = this.settings.getFusionController().getIp();
                this.options.installedPackages = this.settings.getFusionController().getInstalledPackages();
                this.options.androidId = this.settings.getFusionController().getAndroidId();
                // Latitude and longitude are copied only when the controller reports a location;
                // otherwise the previous coordinates remain.
                if (this.settings.getFusionController().getLocation() != null) {
                    this.options.latitude = this.settings.getFusionController().getLocation().getLatitude();
                    this.options.longitude = this.settings.getFusionController().getLocation().getLongitude();
                }
            }
        } catch (Throwable e) {
        }
    }
}
