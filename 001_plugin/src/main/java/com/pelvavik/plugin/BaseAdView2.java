package com.pelvavik.plugin;

import android.app.Activity;
import android.content.Context;

import java.util.List;

public class BaseAdView2 extends AdContainerLayout {
    public DimensionInfo dataSource;
    public AdSession activityHolder;
    public ActivityEventCallback lifecycleListener;
    public VideoAdData adConfig;
    public AdInfo material;
    public boolean loaded;
    public DismissHandler viewInteractionListener;
    public Context context;
    public AdLoadCallback2 loadListener;

    public BaseAdView2(Context context, DimensionInfo dimensionInfo, VideoAdData adViewConfig) {
        this(context, dimensionInfo, adViewConfig, true);
    }

    public BaseAdView2(Context context, DimensionInfo dimensionInfo, VideoAdData adViewConfig, boolean useDynamic) {
        super(context, useDynamic);
        this.loaded = false;

        this.lifecycleListener = new ActivityLifecycleForwarder(this);

        this.context = context;
        this.dataSource = dimensionInfo;
        this.adConfig = adViewConfig;
        this.material = adViewConfig.getVideoModel();
    }

    public List getCloseViews() {
        return null;
    }

    public void onClick() {
    }

    public void onClose() {
    }

    public void onError(int i, String str) {
    }

    public void onShow() {
    }

    public void release() {
        if (this.activityHolder != null) {
            this.activityHolder.clear();
        }
        this.activityHolder = null;
        this.loadListener = null;
        this.viewInteractionListener = null;
        ActivityWatchers.instance.unregister(this.lifecycleListener);
    }

    public void onLoadResult(boolean z) {
        AdLoadCallback2 callback = getLoadListener();
        if (callback != null) {
            callback.onCallback(z);
        }
    }

    public void setViewInteractionListener(DismissHandler dismissHandler) {
        this.viewInteractionListener = dismissHandler;
    }

    public void setLoadListener(AdLoadCallback2 callback) {
        this.loadListener = callback;
    }

    private AdLoadCallback2 getLoadListener() {
        return this.loadListener;
    }

    public DismissHandler getViewInteractionListener() {
        return this.viewInteractionListener;
    }

    public void notifyInteraction(List list) {
        try {
            this.loadListener = null;
            DismissHandler viewInteractionListener = getViewInteractionListener();
            if (viewInteractionListener != null) {
                viewInteractionListener.onInteraction(this, list);
            }

        } catch (Throwable unused) {
        }
    }

    public void setViewLoadListener(AdLoadCallback2 callback) {
        this.loadListener = callback;
    }

    public Activity getActivity() {
        if (this.activityHolder != null) {
            return (Activity) this.activityHolder.get();
        }
        return null;
    }

    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();
        Activity activity = ActivityUtils.findActivity(this);

        if (activity != null) {
            this.activityHolder = new AdSession(activity);
            String name = activity.getClass().getName();
            ActivityEventCallback callback = this.lifecycleListener;
            callback.activityName = name;
            ActivityWatchers.instance.register(callback);
        }
    }

    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        ActivityWatchers.instance.unregister(this.lifecycleListener);
    }
}
