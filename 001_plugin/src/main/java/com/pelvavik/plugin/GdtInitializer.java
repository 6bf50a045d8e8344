/*
 * Initializes the com.qq.e (GDT) ad SDK, doing nothing when the static initialized flag is already
 * set. Before starting the SDK it pushes personalisation and privacy choices from
 * SdkContext.config into GlobalSetting. Each group sits in its own try, so a setter missing from
 * the bundled SDK skips just that group. It then uses the initWithoutStart-plus-start path when
 * reflection finds that method, falls back to plain init otherwise, and reports success or failure
 * events.
 */
package com.pelvavik.plugin;

import android.content.Context;

import com.qq.e.comm.managers.GDTAdSdk;
import com.qq.e.comm.managers.setting.GlobalSetting;

import java.lang.reflect.Method;
import java.util.HashMap;
import java.util.Map;

public class GdtInitializer {

    /**
     * In the initWithoutStart path this method leaves the flag unchanged, so it stays false until
     * setInitialized is called.
     */
    public static boolean initialized = false;

    /**
     * -1 means not yet read; it is filled from AdSdkHelper by the first init call that passes the
     * guard.
     */
    public static int sdkVersion = -1;

    /**
     * Returns the value passed in, so a caller can set the flag and test it in one expression.
     */
    public static boolean setInitialized(boolean initialized) {
        GdtInitializer.initialized = initialized;
        return initialized;
    }

    public static void init(Context context, String appId, String name) {
        // A null context returns silently, without reporting any event.
        if (context == null || initialized) {
            return;
        }
        try {
            // 配置个性化状态
            Method setPersonalizedState = Class.forName("com.qq.e.comm.managers.setting.GlobalSetting").getDeclaredMethod("setPersonalizedState", new Class[]{Integer.TYPE});
            setPersonalizedState.invoke(null, new Object[]{SdkContext.config.isLimitPersonalAds() ? 1 : 0});
        } catch (Throwable ignored) {
        }

        // The label only marks the settings group; no break targets it.
        settings:
        {
            try {
                GlobalSetting.setEnableCollectAppInstallStatus(SdkContext.config.isCanReadInstalledPackages());
            } catch (Throwable ignored) {
                // The remaining privacy settings are still applied when this one is unavailable
            }

            try {
                GlobalSetting.setAgreeReadDeviceId(SdkContext.config.isCanUsePhoneState());
                GlobalSetting.setAgreeReadAndroidId(SdkContext.config.isCanUseAndroidId());
            } catch (Throwable ignored) {
            }

            try {
                Map<String, String> datas = SdkContext.config.getExtras();
                // Only the shakable extra is forwarded, in a fresh map, so other extras never
                // reach the SDK.
                if (datas != null && datas.containsKey("shakable")) {
                    String type = datas.get("shakable");
                    Map<String, String> betweenTyps = new HashMap<>();
                    betweenTyps.put("shakable", type);
                    GlobalSetting.setExtraUserData(betweenTyps);
                }
            } catch (Throwable ignored) {
            }

            try {
                Map<String, Object> map = new HashMap<>();
                // The Wi-Fi permission gates mac_address, ssid, bssid and wipaddr, and the IP
                // permission gates mipaddr. netop is always false, and cell_id follows the
                // location permission.
                boolean canUseLoc = SdkContext.config.isCanUseWifiState();
                boolean canUSpAddr = SdkContext.config.isCanUseIp();
                map.put("mac_address", canUseLoc);
                map.put("ssid", canUseLoc);
                map.put("bssid", canUseLoc);
                map.put("wipaddr", canUseLoc);
                map.put("mipaddr", canUSpAddr);
                map.put("oaid", SdkContext.config.isCanUseOaid());
                map.put("android_id", SdkContext.config.isCanUseAndroidId());
                map.put("device_id", SdkContext.config.isCanUsePhoneState());
                map.put("netop", false);
                map.put("cell_id", SdkContext.config.isCanUseLocation());
                GlobalSetting.setAgreeReadPrivacyInfo(map);

                Map<String, Object> convOptimizeInfo = new HashMap<>();
                convOptimizeInfo.put("hieib", false);
                GlobalSetting.setConvOptimizeInfo(convOptimizeInfo);
            } catch (Throwable ignored) {
            }
        }

        // Only the first call fills this value, and the rest of the method does not read it.
        if (sdkVersion < 0) {
            sdkVersion = AdSdkHelper.getBuildInPluginVersion();
        }

        boolean canCallInitWithoutStart = false;
        // Probes for the two-argument initWithoutStart. If the lookup throws, the flag stays false
        // and plain init is used.
        try {
            GDTAdSdk.class.getDeclaredMethod("initWithoutStart", Context.class, String.class);
            canCallInitWithoutStart = true;
        } catch (Throwable ignored) {
        }

        try {
            if (canCallInitWithoutStart) {
                // This path neither sets initialized nor reports success itself; both are left to
                // the start call and its GdtStartCallback.
                GDTAdSdk.initWithoutStart(context.getApplicationContext(), appId);
                // 调用start方法并且传入回调参数
                GDTAdSdk.start(new GdtStartCallback(appId, name));
            } else {
                GDTAdSdk.init(context.getApplicationContext(), appId);
                initialized = true;
                EventReporter2.report("un_apt_init", new EventParamsBuilder("un_apt_init_success").put("union_app_id", appId).put("union_app_name", name).put("union_type", "gdt").put("union_version", String.valueOf(AdSdkHelper.getBuildInPluginVersion())).params);
            }
        } catch (Throwable throwable) {
            // A Throwable from either path is reported as init_fail with error_code "0" and the
            // throwable's message, which may be null. The initialized flag stays false in that
            // case, so a later call tries again.
            EventReporter2.report("un_apt_init", new EventParamsBuilder("un_apt_init_fail").put("union_app_id", appId).put("union_app_name", name).put("union_type", "gdt").put("union_version", String.valueOf(AdSdkHelper.getBuildInPluginVersion())).put("error_code", "0").put("error_msg", throwable.getMessage()).params);

        }
    }
}
