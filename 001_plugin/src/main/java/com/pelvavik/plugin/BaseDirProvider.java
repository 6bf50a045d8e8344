package com.pelvavik.plugin;

import android.content.Context;

import java.io.File;

/**
 * Names the folder a cache keeps its files in.
 */
public abstract class BaseDirProvider {
    public abstract File getCacheDir(Context context);
}
