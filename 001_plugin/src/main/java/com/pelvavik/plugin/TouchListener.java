package com.pelvavik.plugin;

import android.view.MotionEvent;
import android.view.View;

// Sees every touch that reaches a TouchDispatchLayout.
public interface TouchListener {
    void onTouchEvent(MotionEvent event, View view);
}
