package com.pelvavik.plugin;

import android.view.MotionEvent;
import android.view.View;

/**
 * Writes the down and up of a touch into the ad's ClickRecord (view and screen coordinates, view
 * size, times), which the click report fills its macros from.
 */
public class TouchEventReceiver implements TouchListener {
    public final ClickRecord record;

    public TouchEventReceiver(ClickRecord record) {
        this.record = record;
    }

    @Override
    public void onTouchEvent(MotionEvent event, View view) {
        if (record == null) {
            return;
        }
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            record.downX = (int) event.getX();
            record.downY = (int) event.getY();
            record.screenDownX = (int) event.getRawX();
            record.screenDownY = (int) event.getRawY();
            record.downTime = System.currentTimeMillis();
            record.width = view.getWidth();
            record.height = view.getHeight();
        } else if (event.getAction() == MotionEvent.ACTION_UP) {
            record.upX = (int) event.getX();
            record.upY = (int) event.getY();
            record.screenUpX = (int) event.getRawX();
            record.screenUpY = (int) event.getRawY();
            record.upTime = System.currentTimeMillis();
        }
    }
}
