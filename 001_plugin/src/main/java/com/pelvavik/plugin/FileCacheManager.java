/*
 * Process-wide cache that turns media URLs into local files. loadFile registers the listener under
 * the URL's cache key and answers at once from fileCache when a matching file exists. Otherwise it
 * starts a MediaDownloadTask whose ResourceCache callback is given this manager. notifyCallbacks
 * answers every listener waiting on a key and removes the key; getFile is the synchronous lookup
 * and registers no listener.
 */
package com.pelvavik.plugin;

import android.text.TextUtils;
import android.util.SparseArray;

import java.io.File;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public class FileCacheManager {
    public static final FileCacheManager instance = new FileCacheManager();

    /**
     * Maps a media type to its list of CachedFile entries; the list is searched linearly by key.
     */
    public SparseArray fileCache;
    /**
     * Maps a cache key to the listeners waiting for that file; a key is removed once notified or
     * when its last listener is removed.
     */
    public Map pendingCallbacks;

    public FileCacheManager() {
        fileCache = new SparseArray();
        pendingCallbacks = new ConcurrentHashMap();
    }

    /**
     * A null listener still triggers the cache check or the download but registers nothing. A
     * listener added twice for the same key is called twice. Exceptions are swallowed.
     */
    public void loadFile(int mediaType, String url, FileLoadListener listener) {
        try {
            String fileKey = ActivityUtils.toCacheKey(url);
            List<FileLoadListener> callbacks = new ArrayList<>();
            if (listener != null) {
                if (pendingCallbacks.containsKey(fileKey)) {
                    callbacks = (List<FileLoadListener>) pendingCallbacks.get(fileKey);
                }
                callbacks.add(listener);
                pendingCallbacks.put(fileKey,callbacks);
            }

            CachedFile cachedFile = findCachedFile(mediaType, fileKey);
            if (cachedFile != null) {
                notifyCallbacks(cachedFile);
            } else {
                new MediaDownloadTask(mediaType, url, fileKey).load(new ResourceCache(this));
            }
        } catch (Throwable e) {}
    }

    /**
     * Only returns entries whose file still exists on disk, so a deleted file counts as a miss.
     */
    public final CachedFile findCachedFile(int mediaType, String cacheKey) {
        List<CachedFile> fileList = (List<CachedFile>) fileCache.get(mediaType);
        if ((fileList != null) && (fileList.size() > 0)) {
            for (int i = 0; i < fileList.size(); i++) {
                CachedFile file = (CachedFile) fileList.get(i);
                if (TextUtils.equals(file.key, cacheKey) && (file.file != null) && file.file.exists()) {
                    return file;
                }
            }
        }
        return null;
    }


    /**
     * Checks the memory cache first, then asks a MediaDownloadTask for its cached file without
     * calling load. It closes that task's cache and returns null when no existing file is found.
     */
    public File getFile(int mediaType, String url) {
        String fileKey = ActivityUtils.toCacheKey(url);
        CachedFile cached = this.findCachedFile(mediaType, fileKey);
        File file;
        if (cached != null) {
            file = cached.file;
        } else {
            MediaDownloadTask task = new MediaDownloadTask(mediaType, url, fileKey);
            file = task.getCachedFile();
            task.closeQuietly(task.cache, null);
            if ((file == null) || !file.exists()) {
                file = null;
            }
        }
        return file;
    }

    /**
     * Each waiting listener gets onLoaded when the file exists and onFailed otherwise; the list is
     * then cleared and the key dropped, so each registration is answered once.
     */
    public final void notifyCallbacks(CachedFile cachedFile) {
        if (pendingCallbacks.containsKey(cachedFile.key)) {
            List<FileLoadListener> listeners = (List<FileLoadListener>) pendingCallbacks.get(cachedFile.key);
            int index = 0;
            listeners.size();
            for (; index < listeners.size(); ++index) {
                FileLoadListener listener = listeners.get(index);
                if (!(cachedFile.file == null || !cachedFile.file.exists())) {
                    listener.onLoaded(cachedFile.file);
                } else {
                    listener.onFailed();
                }
            }
            listeners.clear();
            pendingCallbacks.remove(cachedFile.key);
        }
    }


    /**
     * Removes one occurrence of the listener from every key's list that holds it, and drops keys
     * left with no listeners.
     */
    public void removeCallback(FileLoadListener listener) {
        Iterator iterator = pendingCallbacks.entrySet().iterator();
        while ((iterator.hasNext())) {
            Map.Entry entry = (Map.Entry) iterator.next();
            List<FileLoadListener> listeners = (List) entry.getValue();
            listeners.size();
            int index = 0;
            while ((index < listeners.size())) {
                FileLoadListener listenerObj = (FileLoadListener) listeners.get(index);
                if (listenerObj.equals(listener)) {
                    entry.getKey();
                    listeners.remove(listener);
                    if (listeners.size() == 0) {
                        iterator.remove();
                        break;
                    }
                    pendingCallbacks.put((String) entry.getKey(), listeners);
                    break;
                }
                index++;
            }

        }
    }
}
