/*
 * Records files per type in the FileCacheManager's fileCache map and notifies its callbacks.
 */
package com.pelvavik.plugin;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class ResourceCache {
    public final FileCacheManager store;

    public ResourceCache(FileCacheManager store) {
        this.store = store;
    }

    public void addCachedFile(int type, String url, File file) {
        try {
            CachedFile cachedFile = new CachedFile(url, file);
            // Only an existing file is stored, and a CachedFile already in the list is not added
            // again. The put also registers a newly created list.
            if (file != null && file.exists()) {
                List<CachedFile> cachedFiles = store.fileCache.get(type) != null ?
                        (List<CachedFile>) store.fileCache.get(type) : new ArrayList();
                if (!cachedFiles.contains(cachedFile)) {
                    cachedFiles.add(cachedFile);
                    store.fileCache.put(type, cachedFiles);
                }
            }
            // Callbacks are notified even when the file is null or missing.
            store.notifyCallbacks(cachedFile);
        } catch (Throwable th) {
        }
    }
}
