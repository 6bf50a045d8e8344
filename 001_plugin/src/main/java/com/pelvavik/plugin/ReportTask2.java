/*
 * Runnable that captures an ad unit, an event type and a parameter map, and when run passes all
 * three to the unit's own listener.
 */
package com.pelvavik.plugin;

import java.util.Map;

public class ReportTask2 implements Runnable {
    public final AdUnit info;
    public final int type;
    public final Map params;

    public ReportTask2(DownloadListenerDispatcher adAdapter2, AdUnit info, int i, Map map) {
        this.info = info;
        this.type = i;
        this.params = map;
    }

    @Override
    public void run() {
        // The listener is read at run time, not at construction.
        this.info.listener.onEvent(this.info, this.type, this.params);
    }
}
