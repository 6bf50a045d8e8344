/*
 * Forwards activity lifecycle callbacks to the lifecycle object of the held host. Create, pause
 * and resume map to the matching lifecycle calls, and destroy is forwarded as a pause. The
 * Activity argument is never read.
 */
package com.pelvavik.plugin;

import android.app.Activity;

public class ActivityLifecycleForwarder2 extends ActivityCallbacks {
    public final ActivityAdHost host;

    public ActivityLifecycleForwarder2(ActivityAdHost host) {
        this.host = host;
    }

    @Override
    public void onActivityCreated(Activity a) {
        host.lifecycle.onCreate();
    }

    @Override
    public void onActivityPaused(Activity a) {
        host.lifecycle.onPause();
    }

    @Override
    public void onActivityResumed(Activity a) {
        host.lifecycle.onResume();
    }

    @Override
    public void onActivityDestroyed(Activity a) {
        host.lifecycle.onPause();
    }
}
