package com.pelvavik.plugin;

import android.app.Activity;

/**
 * An activity watcher in an ad view's terms: the page shows (resumed), is left for a click
 * (paused), closes (stopped) and is released (destroyed).
 */
public abstract class ActivityEventCallback extends ActivityWatcher {

    public abstract void onShow(Activity activity);

    public abstract void onClick(Activity activity);

    public abstract void onClose(Activity activity);

    public abstract void onRelease(Activity activity);

    @Override
    public void onActivityResumed(Activity activity) {
        onShow(activity);
    }

    @Override
    public void onActivityPaused(Activity activity) {
        onClick(activity);
    }

    @Override
    public void onActivityStopped(Activity activity) {
        onClose(activity);
    }

    @Override
    public void onActivityDestroyed(Activity activity) {
        onRelease(activity);
    }
}
