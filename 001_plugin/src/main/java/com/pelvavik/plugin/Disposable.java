package com.pelvavik.plugin;

import android.app.Activity;

import java.lang.ref.WeakReference;

/**
 * Keeps the activity an ad was made in without holding it alive; dispose lets it go.
 */
public class Disposable {
    public WeakReference<Activity> activityRef;

    public Disposable(Activity activity) {
        this.activityRef = new WeakReference<>(activity);
    }

    public Activity get() {
        return activityRef != null ? activityRef.get() : null;
    }

    public void dispose() {
        if (activityRef != null) {
            activityRef.clear();
            activityRef = null;
        }
    }
}
