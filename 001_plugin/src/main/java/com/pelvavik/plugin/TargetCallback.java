package com.pelvavik.plugin;

import android.view.View;

// Hears a LifeCycleLayout joining its window (onClick) and leaving it.
public interface TargetCallback {
    void onClick(View view);

    void onViewDetached(View view);
}
