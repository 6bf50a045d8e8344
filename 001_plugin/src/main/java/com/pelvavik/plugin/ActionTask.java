/*
 * Runnable that carries one tracking event for an ad unit; when run, it hands the unit, the two
 * ints and the map to that unit's listener through onTrack.
 */
package com.pelvavik.plugin;

import java.util.Map;

public class ActionTask implements Runnable {
    public final Map params;
    public final AdUnit target;
    public final int startIndex;
    public final int endIndex;

    public ActionTask(DownloadListenerDispatcher manager, AdUnit downloadTask, int state, int what, Map map) {
        target = downloadTask;
        startIndex = state;
        endIndex = what;
        this.params = map;
    }

    @Override
    public void run() {
        this.target.listener.onTrack(this.target, this.startIndex, this.endIndex, this.params);
    }
}
