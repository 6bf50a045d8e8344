package com.pelvavik.plugin;

import android.content.Context;

import java.lang.reflect.Constructor;

public class ReflectiveLoader {

    public Object instance;
    public Class instanceClass;

    public ReflectiveLoader(Context context, String class_loader) {
        try {
            Class c = Class.forName(ActivityUtils.getLoaderClassName());
            Constructor constructor = c.getConstructor(Context.class, String.class);
            instance = constructor.newInstance(context, class_loader);
            instanceClass = instance.getClass();
        } catch (Throwable ignored) {
        }
    }
}
