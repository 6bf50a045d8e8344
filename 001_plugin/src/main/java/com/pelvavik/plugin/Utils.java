package com.pelvavik.plugin;

import android.net.Uri;
import android.text.TextUtils;

import java.io.File;

/**
 * File helpers of the plug-in update, and the loader that tells where the update is.
 */
public class Utils {
    public static PluginUpdateLoader pluginLoader;

    public static void ensureParentDir(File file) {
        File parent = file.getParentFile();
        if (parent != null && !parent.exists()) {
            parent.mkdirs();
        }
    }

    public static boolean isFileUri(Uri uri) {
        return "file".equals(uri.getScheme());
    }

    public static String getPath(Uri uri) {
        return uri.getPath();
    }

    public static boolean isEmpty(CharSequence text) {
        return TextUtils.isEmpty(text);
    }
}
