/*
 * Contract for an ad network plug-in: it names itself and its platform type, is initialized with
 * app credentials, loads ads into a dispatcher and serves config by key.
 */
package com.pelvavik.plugin;

import android.content.Context;
import android.support.annotation.NonNull;

import org.json.JSONObject;

public interface AdSdkProvider {

    String getProviderName();

    AdPlatformType getAdType();

    void initialize(Context context, String appId, String appKey);

    void loadAd(@NonNull AdContext2 adContext, @NonNull AdLoadDispatcher dispatcher);

    JSONObject getConfig(String key);
}
