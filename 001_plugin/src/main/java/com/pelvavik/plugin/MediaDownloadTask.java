/*
 * Fetches an image or video file into a DiskLruCache keyed by fileName and reports the local file.
 * load first looks for a cached entry. On a miss it sets up a download to a staging path, then
 * either copies an already completed download or enqueues the task with this object as listener.
 * onDownloadDone copies the finished file into the cache, deletes the staging file and reports.
 * The cache field is shared: getCachedFile opens it, onDownloadDone reuses or reopens it, and
 * closeQuietly closes it.
 */
package com.pelvavik.plugin;

import android.content.Context;
import android.net.Uri;
import android.os.Looper;

import com.jakewharton.disklrucache.DiskLruCache;

import java.io.File;
import java.io.FileInputStream;
import java.io.OutputStream;

public class MediaDownloadTask extends DownloadProgressListener {

    public int mediaType;
    public String url, fileName;
    public DiskLruCache cache = null;

    /**
     * 下载完成后 用于缓存信息的回带
     */
    public ResourceCache listener;

    public MediaDownloadTask(int type, String url, String fileName) {
        this.mediaType = type;
        this.url = url;
        this.fileName = fileName;
    }

    /**
     * On a hit the file is reported right away with flag false, and no download is set up.
     */
    public void load(ResourceCache listener) {
        this.listener = listener;
        File cachedFile = getCachedFile();
        if (cachedFile != null && cachedFile.exists()) {
            notifyResult(false, cachedFile);
        } else {
            String path = getCachePath(AppGlobals.appContext, mediaType, fileName);
            AdUnit task = new AdUnit(url, Uri.fromFile(new File(path)), 0, 4096, 16384, 65536,
                    2000, false, 0x40, null, null, false, false, null, null, null);
            DownloadStatus status = AdSdkHelper.getTaskStatus(task);
            // If the task is already running, the cache opened by getCachedFile is closed and this
            // call reports nothing. Otherwise the status is read again: a completed file goes
            // straight to onDownloadDone, and anything else is enqueued.
            if (status != DownloadStatus.RUNNING) {
                AdManager.getInstance();
                status = AdSdkHelper.getTaskStatus(task);
                if (status == DownloadStatus.COMPLETED) {
                    onDownloadDone(true, task.getFile());
                } else {
                    task.enqueue(this);
                }
            } else {
                closeQuietly(cache, null);
            }
        }
    }

    /**
     * Video results (type 1) are posted to the main thread. Any other type goes to the listener
     * directly on the calling thread, and is dropped when no listener is set.
     */
    public final void notifyResult(boolean request, final File data) {
        if(mediaType == 1) {
            ActivityUtils.getMainHandler().post(new CacheResultRunnable(this, request, data));
        } else if(listener != null) {
            listener.addCachedFile(mediaType, fileName, data);
        }
    }

    public File getCachedFile() {
        File cachedFile = null;
        DiskLruCache.Snapshot bottleEntry = null;
        try {
            cache = AdHelper.openDiskCache(AppGlobals.appContext, mediaType);
            // DiskLruCache stores value 0 of key k in the file "k.0" inside its directory, which
            // is the file returned here. On a miss the cache stays open in the field; any
            // exception gives null.
            bottleEntry = cache.get(fileName);
            if (bottleEntry != null) {
                cachedFile = new File(cache.getDirectory(), fileName + ".0");
                cachedFile.getPath();
            }
        } catch(Exception e) {

        } finally {
            if (bottleEntry != null && cachedFile != null) {
                closeQuietly(cache, bottleEntry);
            }
        }
        return cachedFile;
    }

    public final void closeQuietly(DiskLruCache cache, DiskLruCache.Snapshot bottleEntry) {
        try {
            if (bottleEntry != null) {
                bottleEntry.close();
            }
        } catch(Exception e) {

        }
        try {
            if (cache != null) {
                boolean closed;
                // The isClosed check is made under the cache's monitor. A closed cache is not
                // closed again, and errors from either close are ignored.
                synchronized (cache) {
                    closed = cache.isClosed();
                }
                if (!closed) {
                    cache.close();
                }
            }
        } catch(Exception e) {

        }
    }

    @Override
    public void onProgressUpdate(final int progress, final long currentTime, final long fileLength) {
        ActivityUtils.getMainHandler().post(new ProgressUpdateRunnable(this, progress, currentTime, fileLength));
    }

    @Override
    public void onDownloadDone(boolean done, File data) {
        Looper.getMainLooper();
        Looper.myLooper();
        if (done) {
            File newCache = null;
            DiskLruCache.Snapshot newEntry = null;
            try {
                // The cache is opened again when getCachedFile left it null or it has since been
                // closed.
                if (cache == null) {
                    cache = AdHelper.openDiskCache(AppGlobals.appContext, mediaType);
                } else {
                    boolean closed;
                    synchronized (cache) {
                        closed = cache.isClosed();
                    }
                    // 缓存已关闭时重新打开
                    if (closed) {
                        cache = AdHelper.openDiskCache(AppGlobals.appContext, mediaType);
                    }
                }
                // edit returns null while another editor holds the same key; the
                // NullPointerException that follows is caught below and reported as (false, null).
                DiskLruCache.Editor ne = cache.edit(fileName);
                FileInputStream inStream = null;
                OutputStream os = null;
                try {
                    inStream = new FileInputStream(data);
                    byte[] buffer = new byte[1024];
                    os = ne.newOutputStream(0);
                    int len;
                    while ((len = inStream.read(buffer)) != -1) {
                        os.write(buffer, 0, len);
                    }
                    os.close();
                    ne.commit();
                    cache.flush();
                    newEntry = cache.get(fileName);
                    if (newEntry != null) {
                        newCache = new File(cache.getDirectory(), fileName + ".0");
                        notifyResult(true, newCache);
                    } else {
                        notifyResult(false, null);
                    }
                    // The staging file is deleted only on this path; after an exception it is left
                    // in place.
                    data.delete();
                } catch (Exception e2) {
                    notifyResult(false, null);
                } finally {
                    if(inStream != null) {
                        try {
                            inStream.close();
                        } catch (Exception e) {}
                    }
                    if(os != null) {
                        try {
                            os.close();
                        } catch (Exception e) {}
                    }
                }
            } catch (Exception e1){
                notifyResult(false, null);
            } finally {
                closeQuietly(cache, newEntry);
            }
        } else {
            // When done is false, the file is passed on with flag true and is not copied into the
            // cache.
            notifyResult(true, data);
        }
    }

    /**
     * Type 2 maps to an image folder and type 1 to a video folder under the storage cache
     * directory; any other type returns null.
     */
    private String getCachePath(Context context, int mediaType, String name) {
        String subDir = null;
        if (mediaType == 2) {
            subDir = "image";
        } else if (mediaType == 1) {
            subDir = "video";
        }
        if(subDir != null) {
            return ActivityUtils.getStorageDir(context, "cache", subDir).getPath() + "/" + name;
        }
        return null;
    }
}
