package com.pelvavik.plugin;

import android.support.annotation.Nullable;

/**
 * The common config arrived: each network named in it is initialised with its app id and key.
 * A task handed to runAfter (the start's init report) runs once this fetch has ended.
 */
public class ConfigLoadCallback implements DownloadListener {
    public boolean ended;
    public Runnable pending;

    /**
     * Runs the task on the background pool when the fetch has ended, at once if it already has.
     */
    public synchronized void runAfter(Runnable task) {
        if (ended) {
            BackgroundExecutor.POOL.execute(task);
        } else {
            pending = task;
        }
    }

    public synchronized void end() {
        ended = true;
        if (pending != null) {
            BackgroundExecutor.POOL.execute(pending);
            pending = null;
        }
    }

    @Override
    public void onInfo(@Nullable BaseAd3 config) {
        // The config was applied before this call, the report allow lists with it.
        end();
        StatsHolder.instance.dispatchEvents(AdSdkHelper.parseEcpmList((RemoteConfig) config));
        AdCodeCacheHolder.instance.refresh(AdSdkHelper.parseTagList((RemoteConfig) config));
    }

    @Override
    public void onError(int statusCode, String errorMsg) {
        end();
    }
}
