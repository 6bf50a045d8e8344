package com.pelvavik.plugin;

import android.text.TextUtils;

import java.io.File;

/**
 * A cached file under its cache key; two are equal when key and file are.
 */
public class CachedFile {
    public final String key;
    public final File file;

    public CachedFile(String key, File file) {
        this.key = key;
        this.file = file;
    }

    @Override
    public boolean equals(Object other) {
        if (!(other instanceof CachedFile)) {
            return false;
        }
        CachedFile cached = (CachedFile) other;
        return TextUtils.equals(key, cached.key) && (file == null ? cached.file == null : file.equals(cached.file));
    }

    @Override
    public int hashCode() {
        return key == null ? 0 : key.hashCode();
    }
}
