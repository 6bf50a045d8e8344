package com.pelvavik.plugin;

import android.app.Activity;

// The state of a full-screen template shown by ActivityDelegate.
public class ActivityAdInfo extends BaseAdHolder {
    public Activity activity;
    public String placementId;
    public ViewCloseHelper presenter;
    public boolean loaded;
}
