package com.pelvavik.plugin;

import android.net.Uri;

/**
 * The events table's address in the host package.
 */
public class EventsUriHolder {
    public static EventsUriHolder instance;
    public final Uri eventsUri;

    public EventsUriHolder(String packageName) {
        eventsUri = Uri.parse("content://" + packageName + ".analytics/events");
    }

    public static synchronized EventsUriHolder getInstance(String packageName) {
        if (instance == null) {
            instance = new EventsUriHolder(packageName);
        }
        return instance;
    }
}
