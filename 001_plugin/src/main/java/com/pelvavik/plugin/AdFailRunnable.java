/*
 * When run, passes code 10020 and a fixed message ending with the request's reason to callback's
 * fail, or does nothing if callback is null.
 */
package com.pelvavik.plugin;

public class AdFailRunnable implements Runnable {
    public final AdxAdLoader request;
    public final InitCallback callback;

    public AdFailRunnable(AdxAdLoader request, InitCallback callback) {
        this.request = request;
        this.callback = callback;
    }

    @Override
    public void run() {
        if (callback != null) {
            callback.fail(10020, "\u65e0\u5e7f\u544a\u8fd4\u56de" + request.reason);
        }
    }
}
