/*
 * Keeps the tracker's activityStack ordered by recency. Creation and resume move an activity to
 * the front, destruction removes it, and the other lifecycle events change nothing. Each change
 * holds the stack object's own lock, so readers that lock the same object see whole updates.
 */
package com.pelvavik.plugin;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

/**
 * Keeps ActivityUtils2's activity stack: a created or resumed activity goes on top, a destroyed
 * one leaves.
 */
public class LifecycleCallbacks implements Application.ActivityLifecycleCallbacks {

    private void moveToTop(Activity activity) {
        ActivityTracker tracker = ActivityUtils2.activityStack;
        synchronized (tracker.activityStack) {
            // Removing the activity first keeps each one in the stack at most once. Resuming an
            // activity already present moves it to the front instead of adding a duplicate.
            tracker.activityStack.remove(activity);
            tracker.activityStack.addFirst(activity);
        }
    }

    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
        moveToTop(activity);
    }

    @Override
    public void onActivityStarted(Activity activity) {
    }

    @Override
    public void onActivityResumed(Activity activity) {
        moveToTop(activity);
    }

    @Override
    public void onActivityPaused(Activity activity) {
    }

    @Override
    public void onActivityStopped(Activity activity) {
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
    }

    @Override
    public void onActivityDestroyed(Activity activity) {
        ActivityTracker tracker = ActivityUtils2.activityStack;
        synchronized (tracker.activityStack) {
            tracker.activityStack.remove(activity);
        }
    }
}
