/*
 * Places the cache directory under the app's internal files directory, named by
 * ConfigKeys.CACHE_DIR_NAME; the File object is returned without creating the directory.
 */
package com.pelvavik.plugin;

import android.content.Context;

import java.io.File;

public class CacheDirProvider extends BaseDirProvider {
    @Override
    public File getCacheDir(Context context) {
        return new File(context.getFilesDir(), DIR_NAME);
    }

    public static final String DIR_NAME = ConfigKeys.CACHE_DIR_NAME;
}
