package com.pelvavik.plugin;

import android.view.View;

// Lays the view out again once its parent's size has changed.
public class ViewRefreshRunnable implements Runnable {
    public final View view;

    public ViewRefreshRunnable(View view) {
        this.view = view;
    }

    @Override
    public void run() {
        view.requestLayout();
        view.invalidate();
    }
}
