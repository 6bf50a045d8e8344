/*
 * Runs one ad load for a DownloadController. Before loading, it may start a configuration fetch on
 * the network executor. The config URL is the controller's own configUrl when set, and this task's
 * url otherwise.
 */
package com.pelvavik.plugin;

import android.content.Context;
import android.text.TextUtils;

public class AdLoadTask3 implements Runnable {
    public final DownloadController controller;
    public final String url;
    public final Context context;
    public final String extra;
    public final InitCallback callback;

    public AdLoadTask3(DownloadController controller, String url, Context context, String extra, InitCallback callback) {
        this.controller = controller;
        this.url = url;
        this.context = context;
        this.extra = extra;
        this.callback = callback;
    }

    @Override
    public void run() {
        try {
            String configUrl = TextUtils.isEmpty(this.controller.configUrl) ? this.url : this.controller.configUrl;
            // The initialized flag is set before the fetch is prepared, so a failed prepare is not
            // retried by later runs.
            if (!this.controller.initialized.get() && !TextUtils.isEmpty(configUrl)) {
                this.controller.initialized.set(true);
                ConfigFetcher fetcher = new ConfigFetcher(configUrl);
                try {
                    fetcher.prepare();
                    TaskExecutors.networkExecutor().execute(new ConfigFetchTask(fetcher));
                } catch (Throwable th) {
                }
            }
            // Runs whether or not a fetch was started. An exception from the load is swallowed
            // with the rest of run.
            this.controller.loader.load(this.context, this.url, this.extra, this.callback);
        } catch (Throwable th) {
        }
    }
}
