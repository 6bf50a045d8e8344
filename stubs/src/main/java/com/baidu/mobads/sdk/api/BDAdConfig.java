// Stand-in for the Baidu Mobads SDK: only the members the plug-in uses; answers from the request, no network.
package com.baidu.mobads.sdk.api;

import android.content.Context;
import android.text.TextUtils;

import java.util.HashMap;
import java.util.Map;

import standin.ads.AdNetwork;

public class BDAdConfig {
    static String appSid;
    private final String appsid;

    BDAdConfig(String appsid) {
        this.appsid = appsid;
    }

    /** Starts the SDK for the app id; an empty id leaves it stopped. */
    public void init() {
        AdNetwork.log("baidu", "init " + appsid);
        appSid = TextUtils.isEmpty(appsid) ? null : appsid;
    }

    public static class Builder {
        private String appsid;
        private final Map<String, String> extras = new HashMap<String, String>();

        public Builder setAppsid(String appsid) {
            this.appsid = appsid;
            return this;
        }

        public Builder putExtraParam(String key, String value) {
            extras.put(key, value);
            return this;
        }

        public BDAdConfig build(Context context) {
            return new BDAdConfig(appsid);
        }
    }
}
