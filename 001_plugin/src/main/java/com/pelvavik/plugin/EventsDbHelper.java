/*
 * Creates pv_analytics.db at version 1 with an events table holding data text, an instant flag and
 * a creation time. The constructor opens it for writing and stores the handle in the shared
 * DbHelper instance, so DbHelper gets its database by way of this helper.
 */
package com.pelvavik.plugin;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.net.Uri;

import org.json.JSONArray;

/**
 * Opens the analytics database and hands it to the events table (database).
 */
public class EventsDbHelper extends SQLiteOpenHelper {
    public final DbHelper database;

    public EventsDbHelper(Context context) {
        super(context, "pv_analytics.db", null, 1);
        database = DbHelper.instance;
        // getWritableDatabase runs onCreate the first time, so the table exists before DbHelper
        // uses the handle.
        database.db = getWritableDatabase();
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        db.execSQL("CREATE TABLE events (_id INTEGER PRIMARY KEY AUTOINCREMENT, data TEXT NOT NULL, instant INTEGER NOT NULL, created_at INTEGER NOT NULL)");
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
    }

    /**
     * "(1,2,3)" for the row ids read back from the table.
     */
    public String buildIdList(JSONArray ids) {
        StringBuilder sb = new StringBuilder("(");
        for (int i = 0; i < ids.length(); i++) {
            // An empty array gives "()"; optLong yields 0 for any entry that is not a number.
            sb.append(i == 0 ? "" : ",").append(ids.optLong(i));
        }
        return sb.append(")").toString();
    }

    public int countEvents(Uri uri, int instant) {
        // The uri is not read. An instant of 1 passes true to DbHelper.count and any other value
        // passes false.
        return database.count(instant == 1);
    }
}
