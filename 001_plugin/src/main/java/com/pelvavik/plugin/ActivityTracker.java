package com.pelvavik.plugin;

import android.app.Activity;

import java.util.LinkedList;
import java.util.concurrent.atomic.AtomicBoolean;

/**
 * The host's activities, most recent first, kept up by the lifecycle callbacks once they are
 * registered on the Application.
 */
public class ActivityTracker {
    public static final AtomicBoolean registered = new AtomicBoolean(false);
    public static final LifecycleCallbacks callbacks = new LifecycleCallbacks();
    public final LinkedList<Activity> activityStack = new LinkedList<>();

    public static boolean isAlive(Activity activity) {
        return !ActivityUtils2.isActivityUnusable(activity);
    }
}
