/*
 * Implements ProgressCallback purely in memory. getId assigns ids, create and update store
 * DownloadTask records in the given SparseArray, and update also records each url's file name.
 * onStart and onEnd mark and unmark ids in markedIds. Every method that touches state is
 * synchronized on this object. getFinished always returns null and isTransient returns true.
 */
package com.pelvavik.plugin;

import android.util.SparseArray;

import java.util.HashMap;
import java.util.List;

/**
 * The download store in memory: task records by id, the ids whose file is being written, and the
 * file name each url was given.
 */
public class FallbackProgressCallback implements ProgressCallback {
    public final SparseArray<DownloadTask> records;
    public final List<Integer> markedIds;
    public final HashMap<String, String> names;
    public final HashMap<String, Integer> ids = new HashMap<>();

    public FallbackProgressCallback(SparseArray<DownloadTask> records, List<Integer> markedIds, HashMap<String, String> names) {
        this.records = records;
        this.markedIds = markedIds;
        this.names = names;
    }

    @Override
    public synchronized int getId(AdUnit adModel) {
        // The key joins url, parent folder and file name with newlines, so the same three values
        // always give the same id.
        String key = adModel.url + "\n" + adModel.parentFile + "\n" + adModel.filenameHolder.value;
        Integer id = ids.get(key);
        if (id == null) {
            // Ids count up from 1 in order of first sight: the first key gets 1 and the second
            // gets 2. Nothing is ever removed from ids.
            id = ids.size() + 1;
            ids.put(key, id);
        }
        return id;
    }

    @Override
    public synchronized DownloadTask create(AdUnit adModel) {
        DownloadTask record = new DownloadTask(adModel.id, adModel.url, adModel.parentFile, adModel.filenameHolder.value);
        records.put(adModel.id, record);
        return record;
    }

    @Override
    public synchronized DownloadTask get(int id) {
        return records.get(id);
    }

    @Override
    public synchronized DownloadTask findSimilar(AdUnit adModel, DownloadTask downloadTask) {
        for (int i = 0; i < records.size(); i++) {
            DownloadTask record = records.valueAt(i);
            // Another record with the same url and folder counts as similar whatever its file
            // name. The record passed in is skipped, and the first match in ascending id order
            // wins.
            if (record != downloadTask && record.url.equals(adModel.url) && record.parentFile.equals(adModel.parentFile)) {
                return record;
            }
        }
        return null;
    }

    @Override
    public synchronized boolean update(DownloadTask downloadTask) {
        records.put(downloadTask.id, downloadTask);
        // A null file name leaves any earlier name for the url in place.
        if (downloadTask.filename != null) {
            names.put(downloadTask.url, downloadTask.filename);
        }
        return true;
    }

    @Override
    public void onProgress(DownloadTask downloadInfo, int index, long length) {
    }

    @Override
    public synchronized void onStart(int id) {
        mark(id);
    }

    // A finished task leaves the store, so its file alone says it is done
    @Override
    public synchronized void onEnd(int id, DownloadCause downloadErrorCode, Exception exception) {
        unmark(id);
        if (downloadErrorCode == DownloadCause.COMPLETED) {
            remove(id);
        }
    }

    @Override
    public DownloadTask getFinished(int id) {
        return null;
    }

    @Override
    public synchronized void remove(int id) {
        records.remove(id);
    }

    @Override
    public synchronized boolean isMarked(int id) {
        return markedIds.contains(id);
    }

    @Override
    public synchronized boolean mark(int id) {
        // Returns false for an id that is already marked, so each id appears at most once.
        return !markedIds.contains(id) && markedIds.add(id);
    }

    @Override
    public synchronized boolean unmark(int id) {
        // Integer.valueOf selects remove(Object); remove(int) would treat the id as a list index.
        return markedIds.remove(Integer.valueOf(id));
    }

    @Override
    public boolean isTransient() {
        return true;
    }

    @Override
    public synchronized String getName(String url) {
        return names.get(url);
    }
}
