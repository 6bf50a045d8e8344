/*
 * Runnable that hands a ReportRequest to the PluginManager on whatever thread runs it, then
 * records the request id in RequestTracker when a listener was supplied.
 */
package com.pelvavik.plugin;

public class AdLoadTask2 implements Runnable {
    public final ReportRequest request;
    public final RequestListener listener;
    public final PluginManager loader;

    public AdLoadTask2(PluginManager loader, ReportRequest request, RequestListener listener) {
        this.loader = loader;
        this.request = request;
        this.listener = listener;
    }

    @Override
    public void run() {
        try {
            loader.handleRequest(request);
            if (listener != null) {
                // Any Throwable from handleRequest is swallowed before this line runs, so a failed
                // request is never tracked and nothing reaches the caller.
                RequestTracker.trackedIds.add(request.id);
            }
        } catch (Throwable ignored) {
        }
    }
}
