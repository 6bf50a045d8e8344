package com.pelvavik.plugin;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

public abstract class BaseAdLoader2 {

    public Context appContext;
    public AdConfig adSlot;
    public LoadListener listener;
    public Handler mainHandler = new Handler(Looper.getMainLooper());
    public Disposable activityHelper;
    public LoadState state = LoadState.NONE;
    public ErrorCallback adConfig;

    public BaseAdLoader2(Context context, AdConfig info, ErrorCallback loadInfo) {
        System.currentTimeMillis();
        adSlot = info;
        if (context instanceof Activity) {
            activityHelper = new Disposable((Activity) context);
        }
        this.appContext = context.getApplicationContext();
        this.adConfig = loadInfo;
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
