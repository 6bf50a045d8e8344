package com.pelvavik.plugin;

import android.app.Application;
import android.content.Context;

import java.util.ArrayList;
import java.util.List;

/**
 * The registered activity watchers. The first registration puts the lifecycle callbacks on the
 * Application when nothing has yet.
 */
public class ActivityWatchers {
    public static final ActivityWatchers instance = new ActivityWatchers();
    public final List<ActivityWatcher> watchers = new ArrayList<>();

    public synchronized void register(ActivityWatcher watcher) {
        if (!watchers.contains(watcher)) {
            watchers.add(watcher);
        }
        Context context = AppGlobals.appContext;
        if (context != null && context.getApplicationContext() instanceof Application
                && ActivityTracker.registered.compareAndSet(false, true)) {
            ((Application) context.getApplicationContext()).registerActivityLifecycleCallbacks(ActivityTracker.callbacks);
        }
    }

    public synchronized void unregister(ActivityWatcher watcher) {
        watchers.remove(watcher);
    }
}
