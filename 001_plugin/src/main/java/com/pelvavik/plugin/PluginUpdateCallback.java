package com.pelvavik.plugin;

import android.content.Context;

/**
 * Fetches the plug-in the update loader names, on a worker thread.
 */
public class PluginUpdateCallback implements PluginLoadCallback {
    public final Context context;

    public PluginUpdateCallback(Context context) {
        this.context = context;
    }

    @Override
    public void success() {
        final PluginUpdateLoader loader = Utils.pluginLoader;
        TaskExecutors.DEFAULT.execute(new Runnable() {
            @Override
            public void run() {
                PluginDownloader.downloadFile(context, loader.url, loader.md5);
            }
        });
    }

    @Override
    public void fail(int errorCode, String errorMessage) {
        SdkUtils.log("", new Object[]{errorCode, errorMessage});
    }
}
