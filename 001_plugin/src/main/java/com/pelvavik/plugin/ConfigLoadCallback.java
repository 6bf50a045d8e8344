package com.pelvavik.plugin;

import android.support.annotation.Nullable;

/**
 * The common config arrived: each network named in it is initialised with its app id and key.
 */
public class ConfigLoadCallback implements DownloadListener {
    @Override
    public void onInfo(@Nullable BaseAd3 config) {
        StatsHolder.instance.dispatchEvents(AdSdkHelper.parseEcpmList((RemoteConfig) config));
        AdCodeCacheHolder.instance.refresh(AdSdkHelper.parseTagList((RemoteConfig) config));
    }

    @Override
    public void onError(int statusCode, String errorMsg) {
    }
}
