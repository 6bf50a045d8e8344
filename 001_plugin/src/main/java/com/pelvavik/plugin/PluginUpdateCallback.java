package com.pelvavik.plugin;

import android.content.Context;

import java.io.File;

/**
 * Fetches the plug-in the update loader names, on a worker thread, and loads the fetched file
 * through its loader class.
 */
public class PluginUpdateCallback implements PluginLoadCallback {
    public static ReflectiveLoader loaded;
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
                File plugin = new File(PluginDownloader.getAdDir(context), FileNames.PLUGIN_FILE);
                if (plugin.exists()) {
                    loaded = new ReflectiveLoader(context, plugin.getPath());
                }
            }
        });
    }

    @Override
    public void fail(int errorCode, String errorMessage) {
        SdkUtils.log("", new Object[]{errorCode, errorMessage});
    }
}
