/*
 * Runnable that switches the shared TimedAdBase back to DefaultBaseUrl.BASE_URL when it is on
 * another URL. It calls TimedAdBase.checkExpire instead when it is already on that URL or when
 * handleUrl reports it was not handled.
 */
package com.pelvavik.plugin;

import android.text.TextUtils;

public class ConfigRefreshTask implements Runnable {
    public final TimedAdBase task;

    public ConfigRefreshTask(TimedAdBase task) {
        this.task = task;
    }

    @Override
    public void run() {
        boolean done = false;
        try {
            String currentUrl = task.currentUrl;
            String defaultUrl = DefaultBaseUrl.BASE_URL;
            if (!TextUtils.equals(currentUrl, defaultUrl)) {
                done = task.handleUrl(defaultUrl);
            }
            if (!done) {
                TimedAdBase.checkExpire(task);
            }
        } catch (Throwable ignored) {
        }
    }
}
