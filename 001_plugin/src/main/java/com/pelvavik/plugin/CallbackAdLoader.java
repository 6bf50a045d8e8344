/*
 * Starts an asynchronous ad load for the slot and extra value in its AdConfig and relays the
 * outcome to a caller-supplied listener. loadAds stores the listener, wraps this loader and the
 * listener in a LoadResultCallback, and submits an AdLoadTask3 built from the shared
 * AdServiceHolder service to the TaskExecutors executor. The onLoad methods forward to the stored
 * listener only when one is set.
 */
package com.pelvavik.plugin;

import android.content.Context;

import java.util.List;

public class CallbackAdLoader implements AdLoadCallback3 {
    public AdLoadCallback3 listener;
    public final Context appContext;
    public final AdConfig config;

    public CallbackAdLoader(final Context context, final AdConfig config) {
        // Keeps the application context rather than the passed one, so the loader does not hold on
        // to an Activity.
        this.appContext = context.getApplicationContext();
        this.config = config;
    }

    public void loadAds(final AdLoadCallback3 listener) {
        this.listener = listener;
        final String slotId = this.config.slotId;
        final String extra = this.config.extra;
        final LoadResultCallback callback = new LoadResultCallback(this, listener);
        final AdLoadService service = AdServiceHolder.service;
        TaskExecutors.getExecutor().execute(new AdLoadTask3(service, slotId, this.appContext, extra, callback));
    }

    @Override
    public void onLoadSuccess(final List list) {
        if (this.listener != null) {
            this.listener.onLoadSuccess(list);
        }
    }

    @Override
    public void onLoadError(final int n, final String s) {
        if (this.listener != null) {
            this.listener.onLoadError(n, s);
        }
    }
}
