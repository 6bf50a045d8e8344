package com.pelvavik.plugin;

/**
 * Where the plug-in update goes, under the app's files folder.
 */
public class FileNames {
    public static final String PLUGIN_DIR = "plugin";
    public static final String PLUGIN_FILE = "plugin.apk";
    public static final String PLUGIN_TEMP_FILE = "plugin.apk.tmp";
}
