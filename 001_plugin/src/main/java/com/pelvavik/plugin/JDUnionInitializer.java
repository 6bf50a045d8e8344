/*
 * Initializes the JD ad SDK once per process with an app id and reports the result as an analytics
 * event. A null context or an empty app id is skipped without any event. Success sends an
 * init-success event. Any throwable sends an init-fail event with error code "0" and the
 * throwable's message.
 */
package com.pelvavik.plugin;

import android.content.Context;
import android.text.TextUtils;

import com.jd.ad.sdk.bl.initsdk.JADYunSdk;
import com.jd.ad.sdk.bl.initsdk.JADYunSdkConfig;

import java.util.Map;

public class JDUnionInitializer {
    /**
     * Set only after JADYunSdk.init returns, so an init that throws leaves it false and a later
     * call tries again.
     */
    public static boolean initialized;

    public static void init(Context context, String appId, String appName) {
        try {
            if (context != null && !TextUtils.isEmpty(appId)) {
                if (!initialized) {
                    JADYunSdkConfig.Builder builder = new JADYunSdkConfig.Builder().setAppId(appId);

                    // If attaching the privacy controller fails, the error is ignored and init
                    // continues without it.
                    try {
                        builder.setPrivateController(new JdPrivateController());
                    } catch (Throwable e) {
                    }


                    JADYunSdk.init(context.getApplicationContext(), builder.build());
                    initialized = true;

                    Map<String, String> params = (new EventParamsBuilder("un_apt_init_success")).put("union_app_id", appId).put("union_app_name", appName).put("union_type", "jd").put("union_version", AdSdkHelper.getJdSdkVersion()).params;
                    EventReporter2.report("un_apt_init", params);
                }
            }
        } catch (Throwable e) {
            Map<String, String> params = (new EventParamsBuilder("un_apt_init_fail")).put("union_app_id", appId).put("union_app_name", appName).put("union_type", "jd").put("union_version", AdSdkHelper.getJdSdkVersion()).put("error_code", "0").put("error_msg", e.getMessage()).params;
            EventReporter2.report("un_apt_init", params);
        }

    }
}
