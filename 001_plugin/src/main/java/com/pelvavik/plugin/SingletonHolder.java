/*
 * Finds the host Application through the context kept in AppGlobals, and adds or removes activity
 * lifecycle callbacks on it.
 */
package com.pelvavik.plugin;

import android.app.Application;
import android.content.Context;

// Registers activity lifecycle callbacks on the host application.
public class SingletonHolder {
    public static final SingletonHolder INSTANCE = new SingletonHolder();

    /**
     * Returns null when AppGlobals has no context yet, or when its application context is not an
     * Application.
     */
    public final Application application() {
        Context context = AppGlobals.appContext;
        return context != null && context.getApplicationContext() instanceof Application ? (Application) context.getApplicationContext() : null;
    }

    public void register(Application.ActivityLifecycleCallbacks callbacks) {
        Application application = application();
        // With no application or a null callback the call does nothing and is not retried later.
        if (application != null && callbacks != null) {
            application.registerActivityLifecycleCallbacks(callbacks);
        }
    }

    public void unregister(Application.ActivityLifecycleCallbacks callbacks) {
        Application application = application();
        if (application != null && callbacks != null) {
            application.unregisterActivityLifecycleCallbacks(callbacks);
        }
    }
}
