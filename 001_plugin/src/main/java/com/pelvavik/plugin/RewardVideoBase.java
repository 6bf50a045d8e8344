package com.pelvavik.plugin;

import android.content.Context;

/**
 * The plug-in's own reward video as the host's loader holds it: its context, config and listener.
 * The bid's win and loss notices come in as an AdEventListener.
 */
public abstract class RewardVideoBase implements AdEventListener {

    public final Context context;
    public final AdConfig adConfig;
    public final ErrorCallback errorCallback;

    public RewardVideoBase(Context context, AdConfig adConfig, ErrorCallback errorCallback) {
        this.context = context;
        this.adConfig = adConfig;
        this.errorCallback = errorCallback;
    }

    public Context getContext() {
        return context;
    }

    public abstract int getAdType();
}
