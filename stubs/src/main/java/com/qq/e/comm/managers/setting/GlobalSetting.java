// Stand-in for the GDT (Tencent Ads) SDK: only the members the plug-in uses; answers from the request, no network.
package com.qq.e.comm.managers.setting;

import java.util.HashMap;
import java.util.Map;

public final class GlobalSetting {
    /**
     * Settings are only kept in this map and nothing here reads them back, while the real SDK
     * applies them to its requests.
     */
    private static final Map<String, Object> SETTINGS = new HashMap<String, Object>();

    private GlobalSetting() {
    }

    public static void setPersonalizedState(int state) {
        SETTINGS.put("personalized", state);
    }

    public static void setEnableCollectAppInstallStatus(boolean enable) {
        SETTINGS.put("app_install_status", enable);
    }

    public static void setAgreeReadDeviceId(boolean agree) {
        SETTINGS.put("device_id", agree);
    }

    public static void setAgreeReadAndroidId(boolean agree) {
        SETTINGS.put("android_id", agree);
    }

    public static void setExtraUserData(Map<String, String> data) {
        SETTINGS.putAll(data);
    }

    public static void setAgreeReadPrivacyInfo(Map<String, Object> info) {
        SETTINGS.putAll(info);
    }

    public static void setConvOptimizeInfo(Map<String, Object> info) {
        SETTINGS.putAll(info);
    }
}
