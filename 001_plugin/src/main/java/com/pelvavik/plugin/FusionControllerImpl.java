/*
 * Answers the ad SDK's FusionController queries from one shared AdRequestState: ids, IP, MAC,
 * location, installed packages, app and position ids, and the permission flags are each read
 * straight from its fields. A DeviceInfoReporter built over the same state serves named property
 * lookups through getConfigMap. The same reporter also tracks and fans out ad events to its
 * listeners, and it throttles loaded-ad notices.
 */
package com.pelvavik.plugin;

import com.pelvavik.sdk.ads.config.controller.FusionController;
import com.pelvavik.sdk.ads.config.controller.FusionLocation;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class FusionControllerImpl implements FusionController, AdRequestParams2 {

    /**
     * Single state object that every getter reads; it is also handed to the reporter, so both see
     * the same values.
     */
    public final AdRequestState deviceInfo = new AdRequestState();

    // Events monitor
    public DeviceInfoReporter manager = new DeviceInfoReporter(deviceInfo);

    /**
     * Builds a fresh map with one entry per requested name, valued by the reporter's getProperty.
     * A repeated name keeps its last lookup, and an empty array yields an empty map.
     */
    public Map getConfigMap(String[] names) {
        DeviceInfoReporter manager = this.manager;
        HashMap map = new HashMap();
        for (String name : names) {
            map.put(name, manager.getProperty(name));
        }
        return map;
    }

    @Override
    public FusionController getFusionController() {
        return deviceInfo.fusionController;
    }

    @Override
    public Map getExtras() {
        return deviceInfo.extras;
    }

    @Override
    public String getPosId() {
        return deviceInfo.posId;
    }

    @Override
    public int[] getSizes() {
        return deviceInfo.sizes;
    }

    @Override
    public String getAndroidId() {
        return deviceInfo.androidId;
    }

    @Override
    public String getImei() {
        return deviceInfo.imei;
    }

    @Override
    public List getInstalledPackages() {
        return deviceInfo.installedPackages;
    }

    @Override
    public String getIp() {
        return deviceInfo.ip;
    }

    @Override
    public FusionLocation getLocation() {
        // Builds a new FusionLocation on every call from the stored latitude and longitude.
        return new FusionLocation(deviceInfo.latitude, deviceInfo.longitude);
    }

    @Override
    public String getMacAddress() {
        return deviceInfo.macAddress;
    }

    @Override
    public String getOaid() {
        return deviceInfo.oaid;
    }

    @Override
    public boolean isCanReadInstalledPackages() {
        return deviceInfo.canReadInstalledPackages;
    }

    @Override
    public boolean isCanUseAndroidId() {
        return deviceInfo.canUseAndroidId;
    }

    @Override
    public boolean isCanUseIp() {
        return deviceInfo.canUseIp;
    }

    @Override
    public boolean isCanUseLocation() {
        return deviceInfo.canUseLocation;
    }

    @Override
    public boolean isCanUseNetworkState() {
        return deviceInfo.canUseNetworkState;
    }

    @Override
    public boolean isCanUseOaid() {
        return deviceInfo.canUseOaid;
    }

    @Override
    public boolean isCanUsePermissionRecordAudio() {
        return deviceInfo.canUsePermissionRecordAudio;
    }

    @Override
    public boolean isCanUsePhoneState() {
        return deviceInfo.canUsePhoneState;
    }

    @Override
    public boolean isCanUseSensorManager() {
        return deviceInfo.canUseSensorManager;
    }

    @Override
    public boolean isCanUseStoragePermission() {
        return deviceInfo.canUseStoragePermission;
    }

    @Override
    public boolean isCanUseWifiState() {
        return deviceInfo.canUseWifiState;
    }

    @Override
    public boolean isLimitPersonalAds() {
        return deviceInfo.limitPersonalAds;
    }

    /**
     * AD_LOADED events are always tracked but reach listeners only when the throttle allows; every
     * other event type goes straight to all listeners.
     */
    public void notifyAdEvent(AdEventType eventType) {
        DeviceInfoReporter manager = this.manager;
        if (eventType == AdEventType.AD_LOADED) {
            manager.eventTracker.track(eventType);
        }
        if (eventType == AdEventType.AD_LOADED) {
            // Listeners hear of loaded ads at most once every five minutes
            boolean due;
            // Example: if the last notice was at t=0, a load at t=200000 ms is tracked but not
            // forwarded, and one at t=300001 ms is forwarded and moves the timestamp to now.
            if (System.currentTimeMillis() - manager.lastNotifyTime > 300000L) {
                manager.lastNotifyTime = System.currentTimeMillis();
                due = true;
            } else {
                due = false;
            }
            if (!due) {
                return;
            }
        }
        // Listeners are called synchronously, in list order, on the caller's thread.
        for (BaseConfigManager listener : (List<BaseConfigManager>) manager.listeners) {
            listener.onConfigChanged(eventType);
        }
    }

    @Override
    public String getAppId() {
        return deviceInfo.appId;
    }

}
