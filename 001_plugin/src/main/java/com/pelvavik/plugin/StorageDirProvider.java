/*
 * Supplies, for a given Context, the directory where files are stored.
 */
package com.pelvavik.plugin;

import android.content.Context;

import java.io.File;

/**
 * 文件存储的路径
 */
public interface StorageDirProvider {
    File getStorageDir(Context context);
}
