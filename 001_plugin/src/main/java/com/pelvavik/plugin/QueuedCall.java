package com.pelvavik.plugin;

import android.os.SystemClock;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.util.List;
import java.util.Map;

/**
 * One run of a task: connects, tells the store and the listener what it learns, writes the body
 * to the task's file and ends with COMPLETED, ERROR or CANCELED.
 */
public class QueuedCall implements Runnable {
    public final AdUnit unit;
    public final BaseDownloadListener listener;
    public volatile boolean canceled;

    public QueuedCall(AdUnit unit, BaseDownloadListener listener) {
        this.unit = unit;
        this.listener = listener;
    }

    @Override
    public void run() {
        AdManager manager = AdManager.getInstance();
        ProgressCallback store = manager.storeHelper;
        store.onStart(unit.id);
        manager.cache.transmit.onStart(unit);
        DownloadCause cause;
        Exception error = null;
        try {
            cause = fetch(manager, store) ? DownloadCause.COMPLETED : DownloadCause.CANCELED;
        } catch (Exception e) {
            cause = DownloadCause.ERROR;
            error = e;
        }
        store.onEnd(unit.id, cause, error);
        manager.adConfig.finish(this);
        manager.cache.transmit.onFailure(unit, cause, error);
    }

    private boolean fetch(AdManager manager, ProgressCallback store) throws IOException {
        File done = unit.getFile();
        if (unit.passIfAlreadyCompleted && done != null && done.exists()
                && AdSdkHelper.getDownloadStatus(unit) == DownloadStatus.COMPLETED) {
            return true;
        }
        HttpURLConnection connection = manager.networkHelper.open(unit.url);
        try {
            if (unit.headers != null) {
                for (Map.Entry<String, List<String>> header : unit.headers.entrySet()) {
                    for (String value : header.getValue()) {
                        connection.addRequestProperty(header.getKey(), value);
                    }
                }
            }
            manager.cache.transmit.onEventProps(unit, 0, connection.getRequestProperties());
            int code = connection.getResponseCode();
            manager.cache.transmit.onTrack(unit, 0, code, connection.getHeaderFields());
            if (code != HttpURLConnection.HTTP_OK) {
                throw new IOException("response code " + code);
            }
            manager.taskHelper.resolveFilename(unit, connection);
            long length = connection.getContentLengthLong();
            DownloadTask info = store.create(unit);
            info.filename = unit.filenameHolder.value;
            info.chunked = length < 0;
            info.segments.clear();
            info.segments.add(new ByteRange(0, length < 0 ? -1 : length, 0));
            store.update(info);
            listener.onInfoReady(unit, info, false);
            File file = unit.getFile();
            file.getParentFile().mkdirs();
            InputStream in = connection.getInputStream();
            OutputStream out = new FileOutputStream(file);
            try {
                byte[] buffer = new byte[unit.readBufferSize];
                long pending = 0;
                long lastCallback = 0;
                int n;
                while ((n = in.read(buffer)) != -1) {
                    if (canceled) {
                        return false;
                    }
                    out.write(buffer, 0, n);
                    info.getSegment(0).progress.addAndGet(n);
                    pending += n;
                    long now = SystemClock.uptimeMillis();
                    if (now - lastCallback >= unit.minIntervalMillisCallbackProcess) {
                        store.onProgress(info, 0, pending);
                        manager.cache.transmit.onProgress(unit, 0, pending);
                        pending = 0;
                        lastCallback = now;
                    }
                }
                if (pending > 0) {
                    store.onProgress(info, 0, pending);
                    manager.cache.transmit.onProgress(unit, 0, pending);
                }
            } finally {
                out.close();
                in.close();
            }
            listener.onBlockEnd(unit, 0, info.getSegment(0));
            return true;
        } finally {
            connection.disconnect();
        }
    }
}
