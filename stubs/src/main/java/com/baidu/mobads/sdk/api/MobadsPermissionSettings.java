// Stand-in for the Baidu Mobads SDK: only the members the plug-in uses; answers from the request, no network.
package com.baidu.mobads.sdk.api;

import java.util.HashMap;
import java.util.Map;

public final class MobadsPermissionSettings {
    /**
     * These settings are only recorded here and never read, unlike the SDK, where these switches
     * limit the device data it collects.
     */
    private static final Map<String, Boolean> PERMISSIONS = new HashMap<String, Boolean>();

    private MobadsPermissionSettings() {
    }

    public static void setPermissionOAID(boolean allow) {
        PERMISSIONS.put("oaid", allow);
    }

    public static void setPermissionStorage(boolean allow) {
        PERMISSIONS.put("storage", allow);
    }

    public static void setPermissionReadDeviceID(boolean allow) {
        PERMISSIONS.put("device_id", allow);
    }

    public static void setPermissionLocation(boolean allow) {
        PERMISSIONS.put("location", allow);
    }

    public static void setPermissionAppList(boolean allow) {
        PERMISSIONS.put("app_list", allow);
    }

    public static void setPermissionDeviceInfo(boolean allow) {
        PERMISSIONS.put("device_info", allow);
    }

    public static void setLimitPersonalAds(boolean limit) {
        PERMISSIONS.put("limit_personal_ads", limit);
    }
}
