/*
 * Holds a process-wide handle to the events database and to the events Uri for the host's package,
 * and deletes stored events by id. getInstance2 must run once with an adapter before getInstance3
 * is used.
 */
package com.pelvavik.plugin;

import android.net.Uri;

import org.json.JSONArray;

public class DataCacheManager {
    public EventsDbHelper dbHelper;

    public final EventsUriHolder packageInfo;
    public static DataCacheManager instance;

    public DataCacheManager(BaseHostAdapter adapter) {
        packageInfo = EventsUriHolder.getInstance(adapter.getContext().getPackageName());
        dbHelper = new EventsDbHelper(adapter.getContext().getApplicationContext());
    }

    /**
     * Creates the instance on the first call only. Later calls return that instance and ignore
     * their adapter.
     */
    public static DataCacheManager getInstance2(BaseHostAdapter adapter) {
        if (instance == null) {
            instance = new DataCacheManager(adapter);
        }

        return instance;
    }

    public static DataCacheManager getInstance3() {
        if (instance == null) {
            throw new IllegalStateException("The static method getInstance(SAContextManager saContextManager) should be called before calling getInstance()");
        }

        return instance;
    }

    public int deleteData(JSONArray idArray, boolean isDeleteAll) {
        EventsDbHelper dbhepler = this.dbHelper;
        Uri delUri = this.packageInfo.eventsUri;
        dbhepler.getClass();

        try {
            String e = "deleteData ids = " + idArray;
            // Builds an "_id in" clause from the JSON array. Any failure while building it or
            // deleting is swallowed, so the count below still runs.
            String idsString = "_id in " + dbhepler.buildIdList(idArray);
            dbhepler.database.delete(idsString, (String[]) null);
        } catch (Exception ignored) {

        }

        // Returns the result of countEvents, passing 1 when isDeleteAll is set and 0 otherwise.
        return this.dbHelper.countEvents(this.packageInfo.eventsUri, isDeleteAll ? 1 : 0);
    }
}
