package com.pelvavik.plugin;

import android.content.Context;
import android.widget.FrameLayout;

import java.util.List;

/**
 * A template loader: it makes the container for the materials and one view per material, and hears
 * what the drawn container reports.
 */
public abstract class AdViewParams {

    public final Context context;

    public AdViewParams(Context context) {
        this.context = context;
    }

    public abstract BaseView createAdView(AdParams params);

    public abstract NativeAdView createNativeView(List list);

    public abstract void onAdShow();

    public abstract void onViewCreated(FrameLayout view);

    public abstract void onClosed();

    public abstract void onLoadFailed();

    // A type that makes no container fails. The container goes to the host at once and draws
    // itself once attached (its init task is posted on it).
    public void load(List<AdParams> materials) {
        NativeAdView container = createNativeView(materials);
        if (container == null) {
            onLoadFailed();
            return;
        }
        for (AdParams material : materials) {
            container.setChildView(createAdView(material));
        }
        onViewCreated(container);
    }
}
