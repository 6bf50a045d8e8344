package com.pelvavik.plugin;

/**
 * One tracking task for a network without tracking content: the ad's key, the network's tracker
 * type (4 GDT, 3 Baidu, 1 Kuaishou) and the action.
 */
public class TrackTask {
    public String key;
    public int type;
    public final TaskAction action = new TaskAction();
}
