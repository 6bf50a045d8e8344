/*
 * A Runnable that, when executed, forwards the event properties for one block index of an AdUnit
 * to that unit's listener.
 */
package com.pelvavik.plugin;

import java.util.Map;

public class DispatchRunnable2 implements Runnable {
    public final AdUnit info;
    public final int index;
    public final Map params;
    public DispatchRunnable2(DownloadListenerDispatcher dldDispatcher, AdUnit info, int index, Map params)
    {
        this.info = info;
        this.index = index;
        this.params = params;
    }

    @Override
    public void run() {
        info.listener.onEventProps(this.info, this.index, this.params);

    }
}
