package com.pelvavik.plugin;

import android.content.Context;

import dalvik.system.DexClassLoader;

// The loader class of a downloaded plug-in (ActivityUtils.getLoaderClassName, made by
// ReflectiveLoader): the plug-in file's classes over the app's own.
public class PluginClassLoader extends DexClassLoader {
    public PluginClassLoader(Context context, String path) {
        super(path, context.getCodeCacheDir().getPath(), null, context.getClassLoader());
    }
}
