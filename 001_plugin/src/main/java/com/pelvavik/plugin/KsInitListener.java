/*
 * Handles the result of initialising an SDK for one app id and reports it as an "un_apt_init"
 * event with the app id, name, type and SDK version. On failure it drops the pending init entry
 * for that id under the registry lock and adds the error code and message to the event. On success
 * it marks KsSdkState initialised, records the app id as current and clears all pending inits.
 * Exceptions from the registry work are swallowed, so the event is still reported.
 */
package com.pelvavik.plugin;

import android.text.TextUtils;

import com.kwad.sdk.api.KsInitCallback;

import java.util.Map;

public class KsInitListener implements KsInitCallback {

    public final String appId;
    public final String appName;

    public KsInitListener(final String appId, final String appName) {
        this.appId = appId;
        this.appName = appName;
    }

    @Override
    public void onFail(int code, String msg) {
        // The shared instance is cast to NamedItem; any other type throws before anything is
        // reported.
        NamedItem registry = (NamedItem) SdkInstanceHolder.getInstance();
        String appId = this.appId;
        try {
            if (!TextUtils.isEmpty(appId)) {
                synchronized (registry.lock) {
                    // Expired entries for this id are recycled before the pending entry is
                    // checked, under the same lock used on the success path.
                    registry.recycleExpired(appId);
                    if (!TextUtils.isEmpty(appId)) {
                        Map pending = registry.pendingInits;
                        if (pending != null && pending.size() > 0 && registry.pendingInits.containsKey(appId)) {
                            registry.pendingInits.remove(appId);
                        }
                    }
                }
            }
        } catch (Exception ignored) {
        }

        EventParamsBuilder builder = new EventParamsBuilder("un_apt_init_fail");
        builder.put("union_app_id", this.appId);
        builder.put("union_app_name", this.appName);
        builder.put("union_type", "ks");
        builder.put("union_version", AdSdkHelper.getKuaishouSdkVersion());
        builder.put("error_code", String.valueOf(code));
        builder.put("error_msg", msg);

        EventReporter2.report("un_apt_init", builder.params);
    }

    @Override
    public void onSuccess() {
        KsSdkState.setInitialized(true);

        KsSdkState.refresh();

        String appId = this.appId;
        NamedItem registry = (NamedItem) SdkInstanceHolder.getInstance();
        if (!TextUtils.isEmpty(appId)) {
            String currentAppId = registry.currentAppId;
            // Only a non-empty appId can replace currentAppId; an equal value leaves it as it is.
            if (currentAppId == null || !TextUtils.equals(currentAppId, appId)) {
                registry.currentAppId = appId;
            }
        }
        try {
            if (!TextUtils.isEmpty(appId)) {
                synchronized (registry.lock) {
                    registry.recycleExpired(appId);
                    // Success clears every pending init, not only this app id's entry as onFail
                    // does.
                    registry.pendingInits.clear();
                }
            }
        } catch (Exception ignored) {
        }

        EventParamsBuilder builder = new EventParamsBuilder("un_apt_init_success");
        builder.put("union_app_id", this.appId);
        builder.put("union_app_name", this.appName);
        builder.put("union_type", "ks");
        builder.put("union_version", AdSdkHelper.getKuaishouSdkVersion());

        EventReporter2.report("un_apt_init", builder.params);
    }
}
