/*
 * Counts refresh starts against a five-minute timer on the main looper. The last start time and
 * the count are saved in PrefsCache under k_a_l_t and k_a_c_c. recordStart stamps the time,
 * increments the count and re-arms the timer. tryRefresh clears pending timer messages; with a
 * network it queues an AdRefreshTask on the IO executor, or after five counted starts resets and
 * queues a ConfigFetchTask instead, and without a network it re-arms the timer. reset stops
 * counting for good: once stopped is set, neither recordStart nor reset does anything.
 */
package com.pelvavik.plugin;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

public abstract class RefreshScheduler {
    public Context appContext;
    /**
     * The timer messages sent below go to DelayHandler, which gets this scheduler.
     */
    public final Handler timerHandler = new DelayHandler(this, Looper.getMainLooper());
    public final PrefsCache prefStore;
    public long lastTime;
    public int count;
    public UrlRedirectHandler listener;
    public boolean cancelled = false;
    public boolean loaded = false;
    public boolean stopped = false;

    public RefreshScheduler(Context context, ContentVerifier handler, PrefsCache store) {
        this.appContext = context.getApplicationContext();
        this.prefStore = store;
        this.lastTime = store.getLastTime();
        this.count = store.getAccountCount();
        // Stored values below zero are clamped to 0.
        if (this.count < 0) {
            this.count = 0;
        }

        if (this.lastTime < 0L) {
            this.lastTime = 0L;
        }

    }

    /**
     * Saves zeros so a later scheduler built from the same store starts with a count of 0. Guarded
     * by stopped, so it runs at most once.
     */
    public void reset() {
        try {
            if (!this.stopped) {
                this.stopped = true;
                this.cancelled = true;
                this.timerHandler.removeCallbacksAndMessages(null);
                this.lastTime = 0L;
                this.count = 0;
                this.prefStore.put("k_a_c_c", Integer.valueOf(0));
                this.prefStore.put("k_a_l_t", Long.valueOf(this.lastTime));
            }
        } catch (Throwable ignore) {
        }

    }

    public void recordStart() {
        if (!this.stopped) {
            this.lastTime = System.currentTimeMillis();
            ++this.count;
            this.timerHandler.removeCallbacksAndMessages(null);
            // 300000 ms is five minutes. Clearing messages first keeps at most one timer pending.
            this.timerHandler.sendEmptyMessageDelayed(0, 300000L);
            this.prefStore.put("k_a_l_t", Long.valueOf(this.lastTime));
            this.prefStore.put("k_a_c_c", Integer.valueOf(this.count));
        }
    }

    public final void tryRefresh() {
        try {
            this.timerHandler.removeCallbacksAndMessages(null);
            boolean hasNetwork = this.isNetworkAvailable(this.appContext);
            if (hasNetwork) {
                if (this.listener != null) {
                    // Example: after five recordStart calls the count is 5. The next tryRefresh
                    // then resets (count 0, stopped) and fetches config instead of refreshing.
                    if (this.count >= 5) {
                        this.reset();
                        // listener is cast to TimedAdBase. Any other UrlRedirectHandler throws
                        // ClassCastException, which the catch below swallows.
                        TimedAdBase adLoader = (TimedAdBase) this.listener;
                        TaskExecutors.io().execute(new ConfigFetchTask(adLoader));
                    } else {
                        TimedAdBase adLoader = (TimedAdBase) this.listener;
                        TaskExecutors.io().execute(new AdRefreshTask(adLoader));
                    }
                }
            } else {
                // When offline, the check is tried again after another five minutes.
                this.timerHandler.sendEmptyMessageDelayed(0, 300000L);
            }
        } catch (Throwable unused) {
        }

    }

    public abstract boolean isNetworkAvailable(Context context);
}
