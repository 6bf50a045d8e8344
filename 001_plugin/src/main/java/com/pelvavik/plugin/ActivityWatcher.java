package com.pelvavik.plugin;

/**
 * Hears the host's activity events while registered in ActivityWatchers; activityName is the
 * page it cares about.
 */
public abstract class ActivityWatcher extends ActivityCallbackBase {
    public String activityName;
}
