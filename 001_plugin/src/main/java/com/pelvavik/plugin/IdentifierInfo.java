/*
 * load copies the stored id into both fields of the given info, and leaves them null when nothing
 * is stored. fetch makes a new id, saves it, and updates the shared IdentifierHolder info rather
 * than an info passed in. It then calls the callback.
 */
package com.pelvavik.plugin;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.UUID;

/**
 * The client id: kept in the app's preferences, made once when none is stored.
 */
public class IdentifierInfo {
    public static final String PREFS = "ly_cid";
    public String clientId;
    public String cachedId;

    public static void load(Context context, IdentifierInfo info) {
        info.cachedId = prefs(context).getString(ParamKey.CLIENT_ID, null);
        info.clientId = info.cachedId;
    }

    public static void fetch(Context context, IdCallback callback) {
        // A random UUID without its four dashes leaves 32 hex characters.
        String id = UUID.randomUUID().toString().replace("-", "");
        // apply writes to disk in the background, while the fields below change at once.
        prefs(context).edit().putString(ParamKey.CLIENT_ID, id).apply();
        IdentifierHolder.info.clientId = id;
        IdentifierHolder.info.cachedId = id;
        callback.onIdReady(id);
    }

    private static SharedPreferences prefs(Context context) {
        return context.getSharedPreferences(PREFS, Context.MODE_PRIVATE);
    }
}
