package com.pelvavik.plugin;

import android.app.Activity;

import java.util.LinkedList;
import java.util.concurrent.atomic.AtomicBoolean;

/**
 * The host app's activities, top first, kept by the lifecycle callbacks the start-up registers.
 */
public class ActivityTracker {
    public static final AtomicBoolean registered = new AtomicBoolean(false);
    public static final LifecycleCallbacks callbacks = new LifecycleCallbacks();

    public final LinkedList<Activity> activityStack = new LinkedList<Activity>();

    public static boolean isAlive(Activity activity) {
        return !ActivityUtils2.isActivityUnusable(activity);
    }
}
