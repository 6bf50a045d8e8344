package com.pelvavik.plugin;

import org.json.JSONObject;

/**
 * The fields every analytics upload carries besides its events: app, device and SDK.
 */
public class ProxyListener {
    public final DataReporter reportManager;

    public ProxyListener(DataReporter reportManager) {
        this.reportManager = reportManager;
    }

    public JSONObject toJsonObject() throws Exception {
        DeviceInfoReporter info = SdkContext.config.manager;
        JSONObject json = new JSONObject();
        json.put("app", info.buildAppJson());
        json.put("device", info.buildDeviceJson());
        json.put("sdkInfo", info.buildSdkJson());
        return json;
    }
}
