/*
 * Initializes the Baidu mobads SDK once per process and reports the outcome as an un_apt_init
 * event. init2 first applies permission switches from SdkContext.config. It then reads a remote
 * settings array to decide whether to build and init BDAdConfig. After that it records a
 * permission level, sets the personal-ads limit by reflection, and marks the class initialized.
 * All state is static, so getPermissionLevel returns -1 until a call to init2 gets past the SDK
 * setup.
 */
package com.pelvavik.plugin;

import android.content.Context;
import android.text.TextUtils;

import com.baidu.mobads.sdk.api.BDAdConfig;
import com.baidu.mobads.sdk.api.MobadsPermissionSettings;

import org.json.JSONArray;
import org.json.JSONObject;

import java.lang.reflect.Method;

public class BaiduSdkInitializer {

    /**
     * Set only after the SDK setup and permission steps have run. While it is true, init2 returns
     * at once. A throw before this point leaves it false, so a later call tries again.
     */
    public static boolean initialized = false;
    /**
     * Stays -1 until init2 sets it. It becomes 3 or 1 from consent statuses, or 2 when there are
     * none.
     */
    public static int permissionLevel = -1;

    /**
     * The two groups sit in separate try blocks, so a Throwable from the OAID/storage pair doesn't
     * stop the rest from being set. isCanUsePhoneState feeds both the device-ID switch and the
     * device-info switch.
     */
    public static void applyPermissions() {
        try {
            MobadsPermissionSettings.setPermissionOAID(SdkContext.config.isCanUseOaid());
            MobadsPermissionSettings.setPermissionStorage(SdkContext.config.isCanUseStoragePermission());
        } catch (Throwable th) {
        }
        try {
            MobadsPermissionSettings.setPermissionReadDeviceID(SdkContext.config.isCanUsePhoneState());
            MobadsPermissionSettings.setPermissionLocation(SdkContext.config.isCanUseLocation());
            MobadsPermissionSettings.setPermissionAppList(SdkContext.config.isCanReadInstalledPackages());
            MobadsPermissionSettings.setPermissionDeviceInfo(SdkContext.config.isCanUsePhoneState());
        } catch (Throwable th) {
        }
    }

    public static int getPermissionLevel() {
        return permissionLevel;
    }

    public static void init2(final Context context, String appId, String appName) {
        try {
            // A null context, an empty appId or an earlier success ends the call without reporting
            // any event.
            if (context == null || TextUtils.isEmpty(appId) || initialized) {
                return;
            }
            applyPermissions();
            try {
                // 白名单中 ut 为 8 的项的 s 参数为 0 时才初始化
                int channelSwitch = 0;
                try {
                    // Any failure reading the remote config leaves channelSwitch at 0, so the SDK
                    // is still initialized.
                    RemoteConfig data = (RemoteConfig) ServiceHolder3.instance.getConfig(new JSONObject(), RemoteConfig.class, false);
                    if (data != null && data.settingArray != null && data.settingArray.length() > 0) {
                        JSONArray channels = data.settingArray;
                        for (int i = 0; i < channels.length(); i++) {
                            JSONObject item = channels.optJSONObject(i);
                            // Only the first item with ut 8 counts. For example,
                            // [{ut:3,s:1},{ut:8,s:1}] gives 1, which skips the SDK init below, yet
                            // the call still ends as a success.
                            if (item != null && item.optInt("ut") == 8) {
                                channelSwitch = item.optInt("s");
                                break;
                            }
                        }
                    }
                } catch (Exception ignored) {
                }
                if (channelSwitch == 0) {
                    new BDAdConfig.Builder()
                            .setAppsid(appId)
                            .putExtraParam("pk_change_rc", "false")
                            .putExtraParam("mi_market_rc", "false")
                            .build(context.getApplicationContext())
                            .init();
                }
            } catch (Throwable th) {
                // Rethrowing sends a failed SDK build or init to the outer catch. That catch
                // reports un_apt_init_fail and leaves initialized false.
                throw th;
            }

            // 确定权限状态
            // The host's controller hands no consent list, so the level stays 2.
            int[] consentStatus = null;
            if (consentStatus != null && consentStatus.length > 0) {
                for (int status : consentStatus) {
                    // Statuses 1, 2, 3, 5 and 6 give level 3, and status 4 gives level 1. Any
                    // other value leaves the level unchanged and the loop goes on.
                    switch (status) {
                        case 1:
                        case 2:
                        case 3:
                        case 5:
                        case 6:
                            permissionLevel = 3;
                            break;
                        case 4:
                            permissionLevel = 1;
                            break;
                    }
                    // Stops at the first status that sets a positive level. For example, starting
                    // from -1, [7, 4, 1] ends at 1.
                    if (permissionLevel > 0) {
                        break;
                    }
                }
            } else {
                permissionLevel = 2;
            }

            try {
                // 设置是否限制个性化广告
                Class<?> clazz = Class.forName("com.baidu.mobads.sdk.api.MobadsPermissionSettings");
                // Looked up by reflection, so an SDK without setLimitPersonalAds throws here and
                // the step is skipped instead of failing the init.
                Method method = clazz.getDeclaredMethod("setLimitPersonalAds", boolean.class);
                method.invoke(null, SdkContext.config.isLimitPersonalAds());
            } catch (Throwable th) {
            }

            initialized = true;
            EventReporter2.report("un_apt_init", new EventParamsBuilder("un_apt_init_success")
                    .put("union_app_id", appId)
                    .put("union_app_name", appName)
                    .put("union_type", "baidu")
                    .put("union_version", AdSdkHelper.getBaiduSdkVersion()).params);
        } catch (Throwable th) {
            // Reached on any throw above. error_code is fixed at 0, and error_msg is the
            // Throwable's message, which may be null.
            EventReporter2.report("un_apt_init", new EventParamsBuilder("un_apt_init_fail")
                    .put("union_app_id", appId)
                    .put("union_app_name", appName)
                    .put("union_type", "baidu")
                    .put("union_version", AdSdkHelper.getBaiduSdkVersion())
                    .put("error_code", "0")
                    .put("error_msg", th.getMessage()).params);
        }
    }
}
