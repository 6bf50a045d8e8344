package com.pelvavik.plugin;

import android.net.Uri;
import android.text.TextUtils;

import java.io.File;
import java.util.List;
import java.util.Map;

/**
 * One download: the url, where the file goes and the engine's buffer and callback settings. The
 * store gives it its id; enqueue runs it on the dispatcher's threads, execute on the caller's.
 */
public class AdUnit {

    /**
     * The file name, fixed at construction or taken from the response.
     */
    public static class FilenameHolder {
        public volatile String value;
    }

    public final int id;
    public final String url;
    public final Uri uri;
    public final int priority;
    public final int readBufferSize;
    public final int flushBufferSize;
    public final int syncBufferSize;
    public final int flushIntervalMillis;
    public final boolean autoCallbackToUIThread;
    public final int minIntervalMillisCallbackProcess;
    public final Map<String, List<String>> headers;
    public final FilenameHolder filenameHolder = new FilenameHolder();
    public final boolean passIfAlreadyCompleted;
    public final boolean wifiRequired;
    public final File parentFile;
    public BaseDownloadListener listener;

    public AdUnit(String url, Uri uri, int priority, int readBufferSize, int flushBufferSize,
                  int syncBufferSize, int flushIntervalMillis, boolean autoCallbackToUIThread,
                  int minIntervalMillisCallbackProcess, Map<String, List<String>> headers,
                  String filename, boolean passIfAlreadyCompleted, boolean wifiRequired,
                  Boolean filenameFromResponse, Integer connectionCount, Boolean preAllocateLength) {
        this.url = url;
        this.uri = uri;
        this.priority = priority;
        this.readBufferSize = readBufferSize;
        this.flushBufferSize = flushBufferSize;
        this.syncBufferSize = syncBufferSize;
        this.flushIntervalMillis = flushIntervalMillis;
        this.autoCallbackToUIThread = autoCallbackToUIThread;
        this.minIntervalMillisCallbackProcess = minIntervalMillisCallbackProcess;
        this.headers = headers;
        this.passIfAlreadyCompleted = passIfAlreadyCompleted;
        this.wifiRequired = wifiRequired;
        // A name given apart, or one the response will give, keeps the uri as the folder; a file
        // path is split
        File file = new File(uri.getPath());
        if (!TextUtils.isEmpty(filename)) {
            parentFile = file;
            filenameHolder.value = filename;
        } else if (Boolean.TRUE.equals(filenameFromResponse) || file.isDirectory()) {
            parentFile = file;
        } else {
            parentFile = file.getParentFile();
            filenameHolder.value = file.getName();
        }
        this.id = AdManager.getInstance().storeHelper.getId(this);
    }

    public File getFile() {
        String filename = filenameHolder.value;
        return filename == null ? null : new File(parentFile, filename);
    }

    public void enqueue(BaseDownloadListener listener) {
        this.listener = listener;
        AdManager.getInstance().adConfig.enqueue(new QueuedCall(this, listener));
    }

    public void execute(BaseDownloadListener listener) {
        this.listener = listener;
        AdManager.getInstance().adConfig.execute(new QueuedCall(this, listener));
    }

    // Runs the task again for the listener, as a retry does
    public void setListener(BaseDownloadListener listener) {
        enqueue(listener);
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof AdUnit && ((AdUnit) other).id == id;
    }

    @Override
    public int hashCode() {
        return id;
    }
}
