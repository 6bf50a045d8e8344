package com.pelvavik.plugin;

/**
 * The one app download manager.
 */
public class TaskManagerHolder {
    public static final DownloadTaskManager instance = new DownloadTaskManager();
}
