/*
 * Turns download reports into percentage progress and a final done callback, with retries. onStart
 * and onFlagReport load the offset and length from the task's record, and onDurationReport moves
 * the offset to the bytes read so far. Each progress report passes a 0–100 percentage to
 * onProgressUpdate. onErrorReport treats COMPLETED as success and resets all counters; any other
 * cause re-registers this listener on the task until maxRetryCount retries are used, then reports
 * failure.
 */
package com.pelvavik.plugin;

import java.io.File;
import java.util.Map;

public abstract class DownloadProgressListener extends EventReporter {
    public long currentOffset;

    public long totalLength;

    public int maxRetryCount = 2;

    public int retryCount = 0;

    public abstract void onDownloadDone(boolean z, File file);

    public abstract void onProgressUpdate(int i, long j, long j2);

    @Override // com.pelvavik.plugin.EventReporter
    public void onStart(AdUnit task) {
        DownloadTask record = AdSdkHelper.getTaskRecord(task);
        if (record != null) {
            this.currentOffset = record.getProgress();
            this.totalLength = record.getLength();
        }
    }

    @Override // com.pelvavik.plugin.EventReporter
    public void onFlagReport(AdUnit task, DownloadTask record, boolean allowResumeBreakPoint, ConfigSlotArray slotList) {
        this.totalLength = record.getLength();
        this.currentOffset = record.getProgress();
        // Percentage is offset divided by length, times 100, truncated to int; an offset of 512
        // with a length of 2048 gives 25.
        onProgressUpdate((int) (((((float) this.currentOffset) * 1.0f) / ((float) this.totalLength)) * 100.0f), this.currentOffset, this.totalLength);
    }

    @Override // com.pelvavik.plugin.EventReporter
    public void onIndexedDurationReport(AdUnit task, int callbackStatus, long totalBytesRead, SpeedCounter speedCounter) {
    }

    @Override // com.pelvavik.plugin.EventReporter
    public void onIndexedDataReport(AdUnit task, int contentLength, ByteRange byteRange, SpeedCounter speedCounter) {
    }

    @Override // com.pelvavik.plugin.EventReporter
    public void onDurationReport(AdUnit task, long totalBytesRead, SpeedCounter speedCounter) {
        this.currentOffset = totalBytesRead;
        // Relies on totalLength already set by onStart or onFlagReport.
        onProgressUpdate((int) (((((float) totalBytesRead) * 1.0f) / ((float) this.totalLength)) * 100.0f), totalBytesRead, this.totalLength);
    }

    @Override // com.pelvavik.plugin.EventReporter
    public void onErrorReport(AdUnit task, DownloadCause errorReason, Exception exception, SpeedCounter speedCounter) {
        // Success resets the offset, length and retry count, so the listener can be reused for
        // another download.
        if (errorReason == DownloadCause.COMPLETED) {
            onDownloadDone(true, task.getFile());
            this.currentOffset = 0;
            this.totalLength = 0;
            this.retryCount = 0;
            return;
        }
        // With maxRetryCount 2, the first two failures raise retryCount to 1 and then 2 and
        // re-register the listener. The third failure calls onDownloadDone(false).
        int i = this.retryCount;
        if (i < this.maxRetryCount) {
            this.retryCount = i + 1;
            task.setListener(this);
        } else {
            onDownloadDone(false, task.getFile());
        }
    }

    @Override // com.pelvavik.plugin.EventReporter
    public void onEventProps(AdUnit task, int eventType, Map eventDetails) {
    }

    @Override // com.pelvavik.plugin.EventReporter
    public void onTrack(AdUnit task, int eventType, int callbackStatus, Map eventDetails) {
    }
}
