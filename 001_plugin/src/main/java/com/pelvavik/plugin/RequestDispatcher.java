/*
 * Turns an ad unit and a download task into a connection through ConnectionCache. When a delegate
 * is set, it passes that result, the unit, the task and the deep-link flag to the delegate
 * factory's reporter.
 */
package com.pelvavik.plugin;

public class RequestDispatcher {
    public final ConnectionCache converter;

    public BaseDownloadListener listener;

    public ProviderFactory delegate;

    public RequestDispatcher(TaskFactory factory) {
        this.converter = new ConnectionCache(factory);
    }

    public void setListener(BaseDownloadListener listener) {
        this.listener = listener;
    }

    public void dispatch(AdUnit adUnit, DownloadTask downloadTask, boolean deepLinkOpen) {
        ConfigSlotArray rawBid = (ConfigSlotArray)this.converter.createConnection(adUnit, downloadTask);
        // The report is sent only when both the delegate and its factory are non-null.
        if (this.delegate != null) {
            EventReporter manager = this.delegate.factory;
            if (manager != null) {
                manager.onFlagReport(adUnit, downloadTask, deepLinkOpen, rawBid);
            }
        } else {
            EventReporter batchBidDispatcher = (EventReporter)this.listener;
            if (batchBidDispatcher != null) {

            }
        }

    }
}
