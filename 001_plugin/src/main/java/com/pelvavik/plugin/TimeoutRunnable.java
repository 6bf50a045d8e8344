/*
 * When run, marks the ad view controller as displayed only if no resume time has been recorded,
 * meaning lastResumeTime is zero or negative.
 */
package com.pelvavik.plugin;

public class TimeoutRunnable implements Runnable {
    public final AdViewController controller;

    public TimeoutRunnable(AdViewController controller) {
        this.controller = controller;
    }

    @Override
    public void run() {
        AdViewController controller = this.controller;
        if (controller.lastResumeTime <= 0L) {
            AdViewController.setDisplayed(controller, true);
        }
    }
}
