/*
 * Tracks StateListener connections created by the factory for each AdUnit id. The first connection
 * ever created sits in one volatile slot, and later ones go into a SparseArray keyed by id.
 * getConnection checks that single slot first, matching getCount() against the id, and then falls
 * back to the array.
 */
package com.pelvavik.plugin;

import android.util.SparseArray;

public class ConnectionCache {

    public volatile StateListener cachedConnection;
    public final SparseArray<StateListener> connections;
    public final TaskFactory factory;

    public ConnectionCache(TaskFactory factory) {
        this.connections = new SparseArray<>();
        this.factory = factory;
    }

    public StateListener createConnection(AdUnit info, DownloadTask listener) {
        StateListener conn = factory.create(info.id);
        synchronized (this) {
            // Only the first connection fills this slot, and nothing here replaces it afterwards.
            if (this.cachedConnection == null) {
                this.cachedConnection = conn;
            } else {
                this.connections.put(info.id, conn);
            }

            if (listener != null) {
                conn.setListener(listener);
            }

            return conn;
        }
    }

    public StateListener getConnection(AdUnit info, DownloadTask listener) {
        int id = info.id;
        StateListener conn = null;
        synchronized (this) {
            if (cachedConnection != null && cachedConnection.getCount() == id) {
                conn = cachedConnection;
            }
        }
        if (conn == null) {
            // This read happens outside the synchronized block.
            conn =  connections.get(id);
        }
        return conn;
    }
}
