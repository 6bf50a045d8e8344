package com.pelvavik.plugin;

/**
 * What a tracking task does: code 2 reports an exposure, 3 an impression; args hold its params.
 */
public class TaskAction {
    public int code;
    public Object[] args;
}
