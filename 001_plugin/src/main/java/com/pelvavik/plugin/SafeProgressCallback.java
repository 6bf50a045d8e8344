/*
 * Builds the parent on fresh empty collections, then mirrors filenames and marks into the private
 * "adx_download_store" preferences. Mark and name lookups read only those preferences, so they
 * outlast a restart, while the parent's in-memory collections start empty each time.
 */
package com.pelvavik.plugin;

import android.content.Context;
import android.content.SharedPreferences;
import android.util.SparseArray;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * The download store kept across restarts: the file name each url was given and the ids whose
 * file was left half written live in the app's preferences.
 */
public class SafeProgressCallback extends FallbackProgressCallback {
    public final SharedPreferences prefs;

    public SafeProgressCallback(Context context) {
        super(new SparseArray<DownloadTask>(), new ArrayList<Integer>(), new HashMap<String, String>());
        prefs = context.getSharedPreferences("adx_download_store", Context.MODE_PRIVATE);
    }

    @Override
    public synchronized boolean update(DownloadTask downloadTask) {
        super.update(downloadTask);
        if (downloadTask.filename != null) {
            // Stored per url under a "name_" prefix. A null filename writes nothing and leaves any
            // older entry in place; apply saves asynchronously.
            prefs.edit().putString("name_" + downloadTask.url, downloadTask.filename).apply();
        }
        return true;
    }

    @Override
    public synchronized boolean isMarked(int id) {
        // Answers from preferences alone, not from the parent's list.
        return prefs.getBoolean("marked_" + id, false);
    }

    @Override
    public synchronized boolean mark(int id) {
        prefs.edit().putBoolean("marked_" + id, true).apply();
        // The preference is written before the parent's mark runs, and the parent's result is
        // returned.
        return super.mark(id);
    }

    @Override
    public synchronized boolean unmark(int id) {
        prefs.edit().remove("marked_" + id).apply();
        return super.unmark(id);
    }

    @Override
    public boolean isTransient() {
        // Reports its state as lasting, since it lives in preferences.
        return false;
    }

    @Override
    public synchronized String getName(String url) {
        return prefs.getString("name_" + url, null);
    }
}
