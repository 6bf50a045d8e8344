/*
 * Implements every EventReporter callback as an empty method except onErrorReport, which logs the
 * failed task. Start, header, progress, duration and flag reports are all dropped, so a caller
 * must check the file itself.
 */
package com.pelvavik.plugin;

import java.util.Map;

/**
 * For a synchronous run whose caller looks at the file afterwards: it only logs how the task
 * ended.
 */
public class DefaultDownloadListener extends EventReporter {
    @Override
    public void onStart(AdUnit task) {
    }

    @Override
    public void onEventProps(AdUnit task, int blockIndex, Map requestHeaders) {
    }

    @Override
    public void onTrack(AdUnit task, int blockIndex, int responseCode, Map responseHeaders) {
    }

    @Override
    public void onIndexedDurationReport(AdUnit taskInfo, int index, long duration, SpeedCounter speedInfo) {
    }

    @Override
    public void onIndexedDataReport(AdUnit taskInfo, int index, ByteRange byteRange, SpeedCounter speedInfo) {
    }

    @Override
    public void onDurationReport(AdUnit taskInfo, long duration, SpeedCounter speedInfo) {
    }

    @Override
    public void onFlagReport(AdUnit taskInfo, DownloadTask taskInfo2, boolean result, ConfigSlotArray slots) {
    }

    @Override
    public void onErrorReport(AdUnit taskInfo, DownloadCause errorType, Exception exception, SpeedCounter speedInfo) {
        // The message text is empty and the detail sits in the argument array: task url, error
        // type and exception. Reading taskInfo.url means taskInfo must not be null here.
        SdkUtils.log("", new Object[]{taskInfo.url, errorType, exception});
    }
}
