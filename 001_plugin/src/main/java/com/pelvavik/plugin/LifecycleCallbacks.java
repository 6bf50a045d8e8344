package com.pelvavik.plugin;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import java.util.ArrayList;
import java.util.List;

/**
 * Keeps ActivityUtils2's activity stack (a created or resumed activity goes on top, a destroyed
 * one leaves) and passes each event on to the registered watchers.
 */
public class LifecycleCallbacks implements Application.ActivityLifecycleCallbacks {

    private List<ActivityWatcher> watchers() {
        synchronized (ActivityWatchers.instance) {
            return new ArrayList<>(ActivityWatchers.instance.watchers);
        }
    }

    private void toTop(Activity activity) {
        synchronized (ActivityUtils2.activityStack) {
            ActivityUtils2.activityStack.activityStack.remove(activity);
            ActivityUtils2.activityStack.activityStack.addFirst(activity);
        }
    }

    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
        toTop(activity);
        for (ActivityWatcher watcher : watchers()) {
            watcher.onActivityCreated(activity, savedInstanceState);
        }
    }

    @Override
    public void onActivityStarted(Activity activity) {
        for (ActivityWatcher watcher : watchers()) {
            watcher.onActivityStarted(activity);
        }
    }

    @Override
    public void onActivityResumed(Activity activity) {
        toTop(activity);
        for (ActivityWatcher watcher : watchers()) {
            watcher.onActivityResumed(activity);
        }
    }

    @Override
    public void onActivityPaused(Activity activity) {
        for (ActivityWatcher watcher : watchers()) {
            watcher.onActivityPaused(activity);
        }
    }

    @Override
    public void onActivityStopped(Activity activity) {
        for (ActivityWatcher watcher : watchers()) {
            watcher.onActivityStopped(activity);
        }
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
        for (ActivityWatcher watcher : watchers()) {
            watcher.onActivitySaveInstanceState(activity, outState);
        }
    }

    @Override
    public void onActivityDestroyed(Activity activity) {
        synchronized (ActivityUtils2.activityStack) {
            ActivityUtils2.activityStack.activityStack.remove(activity);
        }
        for (ActivityWatcher watcher : watchers()) {
            watcher.onActivityDestroyed(activity);
        }
    }
}
