/*
 * Abstract base that holds an ad loader's shared state: application context, config, listener, a
 * main-thread Handler, a load state starting at NONE and an error callback. Subclasses report
 * their kind through getAdType.
 */
package com.pelvavik.plugin;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

public abstract class BaseAdLoader2 {

    public Context appContext;
    public AdConfig adConfig;
    public LoadListener listener;
    public Handler mainHandler = new Handler(Looper.getMainLooper());
    public Disposable activityHelper;
    public LoadState state = LoadState.NONE;
    public ErrorCallback errorCallback;

    public BaseAdLoader2(Context context, AdConfig info, ErrorCallback loadInfo) {
        System.currentTimeMillis();
        adConfig = info;
        if (context instanceof Activity) {
            // Only an Activity context gets a Disposable helper; with any other context
            // activityHelper stays null.
            activityHelper = new Disposable((Activity) context);
        }
        // Keeps the application context, not the context that was passed in.
        this.appContext = context.getApplicationContext();
        this.errorCallback = loadInfo;
    }

    public abstract int getAdType();

    public synchronized Context getAppContext() {
        return appContext;
    }

    @Override
    public void finalize() throws Throwable {
        super.finalize();
    }
}
