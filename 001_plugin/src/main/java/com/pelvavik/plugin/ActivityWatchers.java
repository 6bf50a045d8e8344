/*
 * Passes the Application's activity lifecycle events on to a list of ActivityWatcher objects
 * through one shared instance. register adds a watcher at most once. The first time
 * AppGlobals.appContext yields an Application, register also hooks the instance into it;
 * unregister only drops the watcher. register, unregister and the snapshot are synchronized on the
 * instance. Each event walks a snapshot outside the lock, so a watcher may register or unregister
 * during dispatch.
 */
package com.pelvavik.plugin;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.os.Bundle;

import java.util.ArrayList;
import java.util.List;

/**
 * The registered activity watchers. It puts itself on the Application at the first registration
 * and passes each activity event on to every watcher.
 */
public class ActivityWatchers implements Application.ActivityLifecycleCallbacks {
    public static final ActivityWatchers instance = new ActivityWatchers();
    public final List<ActivityWatcher> watchers = new ArrayList<>();
    /**
     * Set once the instance is on the Application and never cleared, because unregister leaves
     * that hook in place.
     */
    public boolean registered;

    public synchronized void register(ActivityWatcher watcher) {
        if (!watchers.contains(watcher)) {
            watchers.add(watcher);
        }
        Context context = AppGlobals.appContext;
        // When appContext is still null, or its application context is not an Application, the
        // watcher is stored but the hook waits for a later register call.
        if (!registered && context != null && context.getApplicationContext() instanceof Application) {
            registered = true;
            ((Application) context.getApplicationContext()).registerActivityLifecycleCallbacks(this);
        }
    }

    public synchronized void unregister(ActivityWatcher watcher) {
        watchers.remove(watcher);
    }

    private synchronized List<ActivityWatcher> copy() {
        // The snapshot is taken under the lock, so a watcher added while an event is being
        // dispatched first hears the next event.
        return new ArrayList<>(watchers);
    }

    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
        for (ActivityWatcher watcher : copy()) {
            watcher.onActivityCreated(activity, savedInstanceState);
        }
    }

    @Override
    public void onActivityStarted(Activity activity) {
        for (ActivityWatcher watcher : copy()) {
            watcher.onActivityStarted(activity);
        }
    }

    @Override
    public void onActivityResumed(Activity activity) {
        for (ActivityWatcher watcher : copy()) {
            watcher.onActivityResumed(activity);
        }
    }

    @Override
    public void onActivityPaused(Activity activity) {
        for (ActivityWatcher watcher : copy()) {
            watcher.onActivityPaused(activity);
        }
    }

    @Override
    public void onActivityStopped(Activity activity) {
        for (ActivityWatcher watcher : copy()) {
            watcher.onActivityStopped(activity);
        }
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
        for (ActivityWatcher watcher : copy()) {
            watcher.onActivitySaveInstanceState(activity, outState);
        }
    }

    @Override
    public void onActivityDestroyed(Activity activity) {
        for (ActivityWatcher watcher : copy()) {
            watcher.onActivityDestroyed(activity);
        }
    }
}
