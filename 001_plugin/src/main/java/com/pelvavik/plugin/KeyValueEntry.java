package com.pelvavik.plugin;

/**
 * One network of the common config: its app id (key), app key (value) and platform code
 * (priority).
 */
public class KeyValueEntry {
    public String key;
    public String value;
    public int priority;
}
