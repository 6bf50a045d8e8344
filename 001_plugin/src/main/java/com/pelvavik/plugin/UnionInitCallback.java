/*
 * Reports the result of union SDK initialization as an event tagged with the app id, app name and
 * SDK version code. union_type is always an empty string. A failure also adds the error code and
 * message.
 */
package com.pelvavik.plugin;

public class UnionInitCallback implements VideoViewCallback {
    public final String appId;
    public final String appName;

    public UnionInitCallback(String appId, String appName) {
        this.appId = appId;
        this.appName = appName;
    }

    @Override
    public void success() {
        EventReporter2.report("", new EventParamsBuilder("un_apt_init_success").put("union_app_id", this.appId).put("union_app_name", this.appName).put("union_type", "").put("union_version", AdSdkHelper.getSdkVersionCode()).params);
    }

    @Override
    public void fail(int code, String message) {
        EventReporter2.report("", new EventParamsBuilder("un_apt_init_fail").put("union_app_id", this.appId).put("union_app_name", this.appName).put("union_type", "").put("union_version", AdSdkHelper.getSdkVersionCode()).put("error_code", String.valueOf(code)).put("error_msg", message).params);
    }
}
