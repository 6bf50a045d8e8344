package com.pelvavik.plugin;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.DatabaseUtils;
import android.database.sqlite.SQLiteDatabase;

import java.io.File;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * The events table of the analytics store: one row an event, read back oldest first in batches.
 */
public class DbHelper {
    public static DbHelper instance;
    public SQLiteDatabase db;

    /**
     * Stores one event and returns how many of its kind wait. A database at its largest size (zero:
     * unset) first drops its 100 oldest events.
     */
    public synchronized int insert(String data, boolean instant) {
        TrackOptions options = SensorsDataApi.sdkConfig;
        if (options != null && options.maxCacheSize > 0 && new File(db.getPath()).length() >= options.maxCacheSize) {
            db.delete("events", "_id IN (SELECT _id FROM events ORDER BY _id LIMIT 100)", null);
        }
        ContentValues values = new ContentValues();
        values.put("data", data);
        values.put("instant", instant ? 1 : 0);
        values.put("created_at", System.currentTimeMillis());
        db.insert("events", null, values);
        return count(instant);
    }

    public synchronized int count(boolean instant) {
        return (int) DatabaseUtils.queryNumEntries(db, "events", "instant = ?", new String[]{instant ? "1" : "0"});
    }

    /**
     * The oldest events of that kind, at most limit: their ids and the events, each as a JSON array;
     * null when none wait.
     */
    public synchronized String[] query(int limit, boolean instant) {
        JSONArray ids = new JSONArray();
        JSONArray events = new JSONArray();
        Cursor cursor = db.query("events", new String[]{"_id", "data"}, "instant = ?",
                new String[]{instant ? "1" : "0"}, null, null, "_id", String.valueOf(limit));
        try {
            while (cursor.moveToNext()) {
                try {
                    events.put(new JSONObject(cursor.getString(1)));
                    ids.put(cursor.getLong(0));
                } catch (Exception ignored) {
                }
            }
        } finally {
            cursor.close();
        }
        return ids.length() == 0 ? null : new String[]{ids.toString(), events.toString()};
    }

    public synchronized int delete(String where, String[] args) {
        return db.delete("events", where, args);
    }

    public void execute(Object args, String command) {
        if ("DB_DELETE_ALL".equals(command)) {
            delete(null, null);
        }
    }
}
