/*
 * Runnable that, when run, schedules an AdExposureTask wrapping this task on the UI thread through
 * ActivityUtils, carrying the page and view held here.
 */
package com.pelvavik.plugin;

import android.view.View;

public class ViewPostTask implements Runnable {
    public final AdPage adPage;
    public final View view;

    public ViewPostTask(AdPage adPage, View view) {
        this.adPage = adPage;
        this.view = view;
    }

    @Override
    public void run() {
        ActivityUtils.runOnUiThread(new AdExposureTask(this));
    }
}
