package com.pelvavik.plugin;

import org.json.JSONObject;

/**
 * One event on its way into the store: key is the event name, extra the action, flag an instant
 * event.
 */
public class EventArgs {
    public long time;
    public int code;
    public String extra;
    public boolean flag;
    public String key;
    public JSONObject data;
}
