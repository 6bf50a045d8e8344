/*
 * Handed to GDTAdSdk.start together with the app id and name it reports. Success sets
 * GdtInitializer's initialized flag before reporting; failure leaves the flag as it is.
 */
package com.pelvavik.plugin;

import com.qq.e.comm.managers.GDTAdSdk;

/**
 * Outcome of GDTAdSdk.start: success marks the SDK initialized; both outcomes are reported.
 */
public class GdtStartCallback implements GDTAdSdk.OnStartListener {
    public final String appId;
    public final String name;

    public GdtStartCallback(String appId, String name) {
        this.appId = appId;
        this.name = name;
    }

    @Override
    public void onStartSuccess() {
        GdtInitializer.setInitialized(true);
        // Both outcomes share the un_apt_init event name and differ in the first parameter; each
        // carries union type gdt and the built-in plug-in version.
        EventReporter2.report("un_apt_init", new EventParamsBuilder("un_apt_init_success").put("union_app_id", appId).put("union_app_name", name).put("union_type", "gdt").put("union_version", String.valueOf(AdSdkHelper.getBuildInPluginVersion())).params);
    }

    @Override
    public void onStartFailed(Exception e) {
        // Failure always sends error code 0; the message is the exception's, or null when no
        // exception is given.
        EventReporter2.report("un_apt_init", new EventParamsBuilder("un_apt_init_fail").put("union_app_id", appId).put("union_app_name", name).put("union_type", "gdt").put("union_version", String.valueOf(AdSdkHelper.getBuildInPluginVersion())).put("error_code", "0").put("error_msg", e == null ? null : e.getMessage()).params);
    }
}
