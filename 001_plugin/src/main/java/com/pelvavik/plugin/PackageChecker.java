package com.pelvavik.plugin;

import android.content.Context;

// Whether the app of a deep link is installed (the package, or the app by name).
public interface PackageChecker {
    boolean isAppInstalled(Context context, String packageName, String appName);
}
