package com.pelvavik.plugin;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

/**
 * Hears the host's activity events while registered in ActivityWatchers; activityName is the
 * page it cares about.
 */
public abstract class ActivityWatcher implements Application.ActivityLifecycleCallbacks {
    public String activityName;

    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
    }

    @Override
    public void onActivityStarted(Activity activity) {
    }

    @Override
    public void onActivityResumed(Activity activity) {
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
    }
}
