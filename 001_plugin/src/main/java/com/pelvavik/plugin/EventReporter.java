/*
 * Base for download progress reporters. Both constructors build the parent with a
 * RequestDispatcher over an IndexedItemFactory. They then point the ProviderFactory back at this
 * reporter and install it as the callback. Subclasses implement the five report hooks.
 */
package com.pelvavik.plugin;

public abstract class EventReporter extends BaseDownloadListener {
    public EventReporter(ProviderFactory callback) {
        super(new RequestDispatcher(new IndexedItemFactory(null)));
        callback.setFactory(this);
        this.setCallback(callback);
    }

    public EventReporter() {
        // The no-argument form supplies a fresh ProviderFactory, so each reporter gets its own.
        this(new ProviderFactory());
    }

    public abstract void onIndexedDurationReport(AdUnit taskInfo, int index, long duration, SpeedCounter speedInfo);

    public abstract void onIndexedDataReport(AdUnit taskInfo, int index, ByteRange byteRange, SpeedCounter speedInfo);

    public abstract void onDurationReport(AdUnit taskInfo, long duration, SpeedCounter speedInfo);

    public abstract void onFlagReport(AdUnit taskInfo, DownloadTask taskInfo2, boolean result, ConfigSlotArray slots);

    public abstract void onErrorReport(AdUnit taskInfo, DownloadCause errorType, Exception exception, SpeedCounter speedInfo);
}
