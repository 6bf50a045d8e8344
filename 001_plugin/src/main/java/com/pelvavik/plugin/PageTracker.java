package com.pelvavik.plugin;

import android.app.Activity;
import android.content.Context;
import android.graphics.Rect;
import android.view.View;

/**
 * Shake to click for an ad shown on one page: while the page is resumed it listens to the
 * linear-acceleration sensor, and a shake past SHAKE_ACCELERATION (m/s^2) clicks the ad's view (its
 * click handler reports the click) with the peak accelerations and the shake marker.
 */
public class PageTracker implements SensorDataListener, SensorCandidate {
    public static final float SHAKE_ACCELERATION = 15f;

    public String pageClassName;
    public boolean resumed;
    public boolean pendingShow;
    public boolean selected;
    public View pageView;
    public Context pageContext;
    public AdEventTracker pageData;
    public ActivityLifecycleCallback pageHandle;
    public AdInfo loadedAd;
    public float maxX;
    public float maxY;
    public float maxZ;

    public PageTracker(Activity activity, View view, AdEventTracker tracker) {
        this.pageClassName = activity.getClass().getName();
        this.pageContext = activity;
        this.pageView = view;
        this.pageData = tracker;
        this.loadedAd = tracker.adData;
    }

    public void start() {
        pageHandle = new ActivityLifecycleCallback(this);
        SingletonHolder.INSTANCE.register(pageHandle);
        resumed = true;
        SensorMonitor.getInstance().postResult(this, true);
    }

    // Leaves the sensor; with resumeLater the page listens again once resumed
    public void setActive(boolean resumeLater) {
        resumed = resumeLater;
        SensorMonitor.getInstance().postResult(this, false);
    }

    @Override
    public void onData(float[] data, long timestamp) {
        if (data != null && data.length >= 3) {
            maxX = Math.max(maxX, Math.abs(data[0]));
            maxY = Math.max(maxY, Math.abs(data[1]));
            maxZ = Math.max(maxZ, Math.abs(data[2]));
        }
    }

    @Override
    public boolean isAvailable() {
        return pageView != null && loadedAd != null && pageView.isShown();
    }

    @Override
    public int getScore() {
        Rect rect = new Rect();
        View view = pageView;
        return view != null && view.getGlobalVisibleRect(rect) ? rect.width() * rect.height() : 0;
    }

    @Override
    public void setSelected(boolean selected) {
        this.selected = selected;
    }

    @Override
    public void onValues(float[] values) {
        if (values == null || values.length < 3 || pageView == null) {
            return;
        }
        double acceleration = Math.sqrt(values[0] * values[0] + values[1] * values[1] + values[2] * values[2]);
        if (acceleration >= SHAKE_ACCELERATION) {
            if (pageData != null) {
                pageData.setAccelerationData((int) maxX, (int) maxY, (int) maxZ);
            }
            setActive(false);
            pageView.performClick();
        }
    }
}
