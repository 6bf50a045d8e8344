package com.pelvavik.plugin;

import java.util.Map;

/**
 * What the engine tells a download listener. Start and connection events go straight to the
 * subclass; the rest pass through the assist, which keeps each task's progress and speed and
 * reports them to the EventReporter it was given.
 */
public abstract class BaseDownloadListener {
    public final RequestDispatcher assist;

    public BaseDownloadListener(RequestDispatcher assist) {
        this.assist = assist;
        assist.setListener(this);
    }

    public void setCallback(ProviderFactory callback) {
        assist.delegate = callback;
    }

    public abstract void onStart(AdUnit task);

    public abstract void onEventProps(AdUnit task, int blockIndex, Map requestHeaders);

    public abstract void onTrack(AdUnit task, int blockIndex, int responseCode, Map responseHeaders);

    // A trial connection's request headers, then its response: the base ignores both
    public void onParamsUpdate(AdUnit task, Map requestHeaders) {
    }

    public void onEvent(AdUnit task, int responseCode, Map responseHeaders) {
    }

    public void onInfoReady(AdUnit task, DownloadTask info, boolean fromBreakpoint) {
        assist.dispatch(task, info, fromBreakpoint);
    }

    public void onProgress(AdUnit task, int blockIndex, long increaseBytes) {
        ConfigSlotArray model = (ConfigSlotArray) assist.converter.getConnection(task, null);
        EventReporter reporter = getReporter();
        if (model == null || reporter == null) {
            return;
        }
        long blockOffset = model.addProgress(blockIndex, increaseBytes);
        reporter.onIndexedDurationReport(task, blockIndex, blockOffset, model.getBlockSpeed(blockIndex));
        reporter.onDurationReport(task, model.timestamp, model.taskSpeed);
    }

    public void onBlockEnd(AdUnit task, int blockIndex, ByteRange block) {
        ConfigSlotArray model = (ConfigSlotArray) assist.converter.getConnection(task, null);
        EventReporter reporter = getReporter();
        if (model != null && reporter != null) {
            reporter.onIndexedDataReport(task, blockIndex, block, model.getBlockSpeed(blockIndex));
        }
    }

    public void onFailure(AdUnit task, DownloadCause cause, Exception realCause) {
        ConfigSlotArray model = (ConfigSlotArray) assist.converter.getConnection(task, null);
        EventReporter reporter = getReporter();
        if (reporter != null) {
            reporter.onErrorReport(task, cause, realCause, model != null ? model.taskSpeed : new SpeedCounter());
        }
    }

    public final EventReporter getReporter() {
        return assist.delegate != null ? assist.delegate.factory : null;
    }
}
