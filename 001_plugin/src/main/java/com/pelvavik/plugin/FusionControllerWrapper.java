/*
 * Forwards every FusionController call to the host's controller when one was given. With none,
 * each value getter returns null, each isCanUse and isCanRead check returns true, and
 * isLimitPersonalAds returns false. Callers can query device data and permissions through it
 * without null checks of their own, but must still expect null values.
 */
package com.pelvavik.plugin;

import com.pelvavik.sdk.ads.config.controller.FusionController;
import com.pelvavik.sdk.ads.config.controller.FusionLocation;

import java.util.List;

/**
 * The host's FusionController, or its defaults when the host gives none: every permission
 * allowed, no values handed in.
 */
public class FusionControllerWrapper implements FusionController {
    /**
     * May be null; every method checks it on each call.
     */
    public final FusionController controller;

    public FusionControllerWrapper(FusionController controller) {
        this.controller = controller;
    }

    @Override
    public String getAndroidId() {
        // With no host controller no Android ID is supplied, so callers must handle null here as
        // well as a null from the host.
        return controller == null ? null : controller.getAndroidId();
    }

    @Override
    public String getImei() {
        return controller == null ? null : controller.getImei();
    }

    @Override
    public List getInstalledPackages() {
        return controller == null ? null : controller.getInstalledPackages();
    }

    @Override
    public String getIp() {
        return controller == null ? null : controller.getIp();
    }

    @Override
    public FusionLocation getLocation() {
        // Like the other values, the location is null whenever there is no host controller.
        return controller == null ? null : controller.getLocation();
    }

    @Override
    public String getMacAddress() {
        return controller == null ? null : controller.getMacAddress();
    }

    @Override
    public String getOaid() {
        return controller == null ? null : controller.getOaid();
    }

    @Override
    public boolean isCanReadInstalledPackages() {
        // Short-circuit OR: null gives true without calling the host, otherwise the host's answer
        // is used unchanged; the other permission checks follow the same pattern.
        return controller == null || controller.isCanReadInstalledPackages();
    }

    @Override
    public boolean isCanUseAndroidId() {
        return controller == null || controller.isCanUseAndroidId();
    }

    @Override
    public boolean isCanUseIp() {
        return controller == null || controller.isCanUseIp();
    }

    @Override
    public boolean isCanUseLocation() {
        return controller == null || controller.isCanUseLocation();
    }

    @Override
    public boolean isCanUseNetworkState() {
        return controller == null || controller.isCanUseNetworkState();
    }

    @Override
    public boolean isCanUseOaid() {
        return controller == null || controller.isCanUseOaid();
    }

    @Override
    public boolean isCanUsePermissionRecordAudio() {
        return controller == null || controller.isCanUsePermissionRecordAudio();
    }

    @Override
    public boolean isCanUsePhoneState() {
        return controller == null || controller.isCanUsePhoneState();
    }

    @Override
    public boolean isCanUseSensorManager() {
        return controller == null || controller.isCanUseSensorManager();
    }

    @Override
    public boolean isCanUseStoragePermission() {
        return controller == null || controller.isCanUseStoragePermission();
    }

    @Override
    public boolean isCanUseWifiState() {
        return controller == null || controller.isCanUseWifiState();
    }

    @Override
    public boolean isLimitPersonalAds() {
        // Uses AND, the opposite default of the permission checks: with no host controller
        // personalised ads are not limited.
        return controller != null && controller.isLimitPersonalAds();
    }
}
