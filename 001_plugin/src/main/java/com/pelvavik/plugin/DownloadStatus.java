package com.pelvavik.plugin;

import java.io.File;

/**
 * Where a download task stands, and the lookups that tell it from the store and the dispatcher's
 * queues (moved here from AdSdkHelper).
 */
public enum DownloadStatus {
    PENDING,
    RUNNING,
    COMPLETED,
    IDLE,
    UNKNOWN;

    public static DownloadStatus getDownloadStatus(AdUnit adUnit) {
        ProgressCallback callback = AdManager.getInstance().storeHelper;
        DownloadTask task = callback.get(adUnit.id);
        String filename = adUnit.filenameHolder.value;
        File dir = adUnit.parentFile;
        File file = adUnit.getFile();
        DownloadStatus status = DownloadStatus.UNKNOWN;
        if (task == null) {
            if (!callback.isTransient() && !callback.isMarked(adUnit.id)) {
                if (file != null && file.exists()) {
                    return DownloadStatus.COMPLETED;
                }
                String pkgStr = callback.getName(adUnit.url);
                if (pkgStr == null || !new File(dir, pkgStr).exists()) {
                    return status;
                }
                return DownloadStatus.COMPLETED;
            }
        } else if (task.chunked || task.getLength() > 0) {
            if (file != null && file.equals(task.getFile()) && file.exists() && task.getProgress() == task.getLength()) {
                return DownloadStatus.COMPLETED;
            }
            if (filename == null && task.getFile() != null && task.getFile().exists()) {
                return DownloadStatus.IDLE;
            }
            if (file == null || !file.equals(task.getFile()) || !file.exists()) {
                return status;
            }
            return DownloadStatus.IDLE;
        }
        return status;
    }

    public static DownloadStatus getTaskStatus(AdUnit adUnit) {
        DownloadStatus status = getDownloadStatus(adUnit);
        if (status == DownloadStatus.COMPLETED) {
            return status;
        }
        DownloadDispatcher taskQueue = AdManager.getInstance().adConfig;
        boolean inWaiting = false;
        synchronized (taskQueue) {
            for (Object item : taskQueue.pendingCalls) {
                QueuedCall call = (QueuedCall) item;
                if (!call.canceled && call.unit.equals(adUnit)) {
                    inWaiting = true;
                    break;
                }
            }
        }
        if (inWaiting) {
            return DownloadStatus.PENDING;
        }
        boolean inRunning = false;
        synchronized (taskQueue) {
            for (Object item : taskQueue.runningSyncCalls) {
                QueuedCall call = (QueuedCall) item;
                if (!call.canceled && call.unit.equals(adUnit)) {
                    inRunning = true;
                    break;
                }
            }
            if (!inRunning) {
                for (Object item : taskQueue.runningAsyncCalls) {
                    QueuedCall call = (QueuedCall) item;
                    if (!call.canceled && call.unit.equals(adUnit)) {
                        inRunning = true;
                        break;
                    }
                }
            }
        }
        if (inRunning) {
            return DownloadStatus.RUNNING;
        }
        return status;
    }

    public static DownloadTask getTaskRecord(AdUnit adUnit) {
        ProgressCallback callback = AdManager.getInstance().storeHelper;
        DownloadTask ret = null;
        DownloadTask temptask = callback.get(callback.getId(adUnit));
        if (temptask != null) {
            ret = temptask.copy();
        }
        return ret;
    }

    public static ProgressCallback passThrough(ProgressCallback callback) {
        return callback;
    }
}
