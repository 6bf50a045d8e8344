/*
 * Turns download lifecycle callbacks into a button label and a status code for a weakly held view,
 * and keeps the last label in buttonText. A start sends code 0, and progress and errors send 4
 * with a percentage. A finished download sends 32 with a continue label. An added task sends 1 if
 * the APK's package is already installed, or 8 otherwise. When the reference is unset or cleared,
 * every callback does nothing.
 */
package com.pelvavik.plugin;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;

import java.io.File;
import java.lang.ref.WeakReference;

/**
 * 下载状态管理
 */
public class DownloadStatusUpdater implements DownloadCallback {
    public String buttonText;
    public WeakReference viewRef;

    @Override
    public void onStart() {
        ErrorCallback2 view = getView();
        if (view != null) {
            buttonText = ButtonTexts.getStartText();
            view.onError(0, buttonText);
        }
    }

    @Override
    public void onProgress(AdUnit task, long downloaded, int percentage) {
        ErrorCallback2 view = getView();
        if (view != null) {
            // For 45 percent, the label is the progress prefix followed by 45%.
            buttonText = ButtonTexts.getProgressPrefix() + percentage + "%";
            view.onError(4, buttonText);
        }
    }

    @Override
    public void onFinished(AdUnit entry) {
        ErrorCallback2 view = getView();
        if (view != null) {
            // A built-in default label is used only when no configured text is set, and it is
            // stored back into ButtonTexts for later calls.
            if (ButtonTexts.continueText.isEmpty()) {
                ButtonTexts.continueText = "\u7ee7\u7eed\u4e0b\u8f7d";
            }
            buttonText = ButtonTexts.continueText;
            view.onError(32, buttonText);
        }
    }

    @Override
    public void onAdded(AdUnit task) {
        boolean installed = false;
        ErrorCallback2 view = getView();
        if (view != null) {
            if (ButtonTexts.installText.isEmpty()) {
                ButtonTexts.installText = "\u7acb\u5373\u5b89\u88c5";
            }
            buttonText = ButtonTexts.installText;
            Context context = AppGlobals.appContext;
            File file = task.getFile();
            // The installed check needs both the app context and a file; without them the code
            // stays 8.
            if (context != null && file != null) {
                try {
                    if (file.exists() && file.isFile()) {
                        String apkPath = file.getPath();
                        String packageName;
                        try {
                            PackageInfo packageInfo = context.getPackageManager().getPackageArchiveInfo(apkPath, PackageManager.GET_ACTIVITIES);
                            if (packageInfo != null) {
                                packageName = packageInfo.packageName;
                            } else {
                                packageName = null;
                            }
                        } catch (Exception e) {
                            // A failed archive read leaves packageName null, so the getPackageInfo
                            // lookup below throws and installed stays false.
                            packageName = null;
                        }
                        // Throws when the package is not installed
                        context.getPackageManager().getPackageInfo(packageName, 0);
                        installed = true;
                    }
                } catch (Exception e) {
                }
            }
            view.onError(installed ? 1 : 8, buttonText);
        }
    }

    @Override
    public void onError(int progress) {
        ErrorCallback2 view = getView();
        if (view != null) {
            // The progress argument is shown the same way as in onProgress, also with code 4.
            buttonText = ButtonTexts.getProgressPrefix() + progress + "%";
            view.onError(4, buttonText);
        }
    }

    public final ErrorCallback2 getView() {
        return viewRef != null ? (ErrorCallback2) viewRef.get() : null;
    }
}
