/*
 * Interface for tracking download tasks keyed by an integer id. It covers creating, finding,
 * updating and removing DownloadTask records, marking ids, and receiving start, progress and end
 * events. Implementations decide the storage, and create, update and onProgress may throw
 * IOException.
 */
package com.pelvavik.plugin;

import java.io.IOException;

public interface ProgressCallback {

    boolean isMarked(int id);

    void onStart(int id);

    DownloadTask findSimilar(AdUnit adModel, DownloadTask downloadTask);

    void onEnd(int id, DownloadCause downloadErrorCode, Exception exception);

    int getId(AdUnit adModel);

    void onProgress(DownloadTask downloadInfo, int index, long length) throws IOException;

    DownloadTask getFinished(int id);

    void remove(int id);

    DownloadTask create(AdUnit adModel) throws IOException;

    DownloadTask get(int id);

    boolean mark(int id);

    boolean unmark(int id);

    boolean isTransient();

    String getName(String str);

    boolean update(DownloadTask downloadTask) throws IOException;
}
