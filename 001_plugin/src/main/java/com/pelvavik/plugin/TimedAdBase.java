/*
 * URL redirect handler with refresh timing. onConfigResult passes a candidate URL to handleUrl,
 * resolveUrl adds a scheme where one is missing, and getDefaultUrl supplies
 * DefaultBaseUrl.BASE_URL. checkExpire starts the RefreshScheduler's refresh once per loaded flag.
 * It does nothing when the scheduler is missing, cancelled or stopped, and it swallows any
 * throwable.
 */
package com.pelvavik.plugin;

public class TimedAdBase extends UrlRedirectHandler {
    public boolean destroyed = false;
    public InitCallback initCallback;
    public boolean running;

    /**
     * A candidate base URL from ConfigFetchTask: it is taken when it passes the check.
     */
    public void onConfigResult(String value) {
        handleUrl(value);
    }

    public static void checkExpire(TimedAdBase timedAdBase) {
        try {
            RefreshScheduler refreshScheduler = timedAdBase.listener;
            if (refreshScheduler != null && !refreshScheduler.cancelled && !refreshScheduler.stopped) {
                // Setting loaded before anything else makes repeated calls no-ops; pending timer
                // messages are dropped and the scheduler stops when there is no network.
                if (!refreshScheduler.loaded) {
                    refreshScheduler.loaded = true;
                    refreshScheduler.timerHandler.removeCallbacksAndMessages((Object) null);
                    if (!refreshScheduler.isNetworkAvailable(refreshScheduler.appContext)) {
                        refreshScheduler.stopped = true;
                        return;
                    }
                    // Delay the refresh until five minutes have passed since the last one
                    long currentTimeMillis = System.currentTimeMillis() - refreshScheduler.lastTime;
                    long j = 300000;
                    // For example, a last refresh 120000 ms ago leaves a 180000 ms wait; anything
                    // over 300000 ms gives 0 and an immediate tryRefresh.
                    currentTimeMillis = currentTimeMillis <= 300000 ? 300000 - currentTimeMillis : 0;
                    // Keeps the delay between 0 and 300000 ms.
                    if (currentTimeMillis < 0) {
                        j = 0;
                    } else if (currentTimeMillis <= 300000) {
                        j = currentTimeMillis;
                    }
                    if (j == 0) {
                        refreshScheduler.tryRefresh();
                    } else {
                        refreshScheduler.timerHandler.sendEmptyMessageDelayed(0, j);
                    }
                }
            }
        } catch (Throwable unused) {
        }
    }

    @Override
    public String resolveUrl(String str) {
        if (!(str != null && (str.startsWith("http") || str.startsWith("HTTP")))) {
            str = "http://" + str;
        }
        return str;
    }

    @Override
    public String getDefaultUrl() {
        return DefaultBaseUrl.BASE_URL;
    }
}
