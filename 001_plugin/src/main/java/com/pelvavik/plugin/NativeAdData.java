package com.pelvavik.plugin;

import android.view.ViewGroup;

import java.util.List;

/**
 * BaseNativeAd keeps one instance and destroys it in destroy().
 */
public interface NativeAdData extends Destroyable {
    double getPrice();
    void bindViews(ViewGroup root, List list);
    void bindViews(ViewGroup root, List view2, List view3);
    void setListener(AvailabilityCheck availabilityCheck);
    AdInfo getAdConfig();
    String getButtonText();
    int getDownloadStatus();
    int getDuration();
}
