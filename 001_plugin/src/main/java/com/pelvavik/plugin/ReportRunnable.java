/*
 * When run, cancels the task stored under the unit's id in the shared TaskManagerHolder instance.
 */
package com.pelvavik.plugin;

public class ReportRunnable implements Runnable {
    public final AdUnit unit;

    public ReportRunnable(TaskScheduler scheduler, AdUnit unit) {
        this.unit = unit;
    }

    @Override
    public void run() {
        TaskManagerHolder.instance.cancel(unit.id);
    }
}
