package com.pelvavik.plugin;

import java.util.List;

/**
 * One tracking event of a self-served ad: its name, the urls pinged for it, its type and, for
 * video_progress, the second it fires at.
 */
public class TrackingEvent {
    public String key;
    public List urlList;
    public int type;
    public int progressSecond;
}
