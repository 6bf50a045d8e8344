/*
 * Answers the installed-app check by passing the context, package name and app name straight to
 * ActivityUtils.isAppInstalled.
 */
package com.pelvavik.plugin;

import android.content.Context;

/**
 * 检查应用是否已安装
 */
public class PackageCheckerImpl implements PackageChecker {

    @Override
    public boolean isAppInstalled(Context context, String packageName, String appName) {
        return ActivityUtils.isAppInstalled(context, packageName, appName);
    }
}
