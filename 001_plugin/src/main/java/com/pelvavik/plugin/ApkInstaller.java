/*
 * Starts the system installer for a downloaded .apk file and then watches for the user to come
 * back from it. install checks the file and fills in the package name from the archive when none
 * was given. It then fires an ACTION_VIEW intent with the package-archive MIME type and records
 * the launch time. Last, it stores the current top activity's class name in an
 * InstallReturnWatcher bound to this instance and registers that watcher. Any exception in install
 * or in reading the archive is swallowed, so a failed launch leaves only the fields already set.
 */
package com.pelvavik.plugin;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.os.SystemClock;
import android.text.TextUtils;

import java.io.File;

/**
 * 应用下载安装
 */
public class ApkInstaller {

    /**
     * Elapsed-realtime of the last installer launch; it stays 0 until an intent has been started.
     */
    public long startTime = 0;
    public String packageName;
    /**
     * 记录当前Activity的ClassName的回调
     */
    public ActivityWatcher callback = new InstallReturnWatcher(this);

    public void install(File file, String packageName) {
        try {
            // Stored before the checks, so even a rejected file overwrites the previous package
            // name.
            this.packageName = packageName;
            if (file == null || !file.exists()) {
                return;
            }
            String filePath = file.getPath();
            if (!filePath.endsWith(".apk")) {
                return;
            }
            Context context = AppGlobals.appContext;
            if (TextUtils.isEmpty(this.packageName)) {
                this.packageName = getApkPackageName(context, filePath);
            }
            if(Build.VERSION.SDK_INT >= 24) {
                Uri uri = ActivityUtils.getFileUri(context, file);
                if (uri != null) {
                    Intent intent = new Intent();
                    intent.setAction(Intent.ACTION_VIEW);
                    intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
                    intent.setDataAndType(uri, "application/vnd.android.package-archive");
                    context.startActivity(intent);
                } else {
                    return;
                }
            } else {
                Intent intent = new Intent();
                intent.setAction(Intent.ACTION_VIEW);
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
                intent.setDataAndType(Uri.fromFile(file), "application/vnd.android.package-archive");
                context.startActivity(intent);
            }
            startTime = SystemClock.elapsedRealtime();
            Activity topActivity = ActivityUtils2.findActivities();
            if (topActivity != null) {
                callback.activityName = topActivity.getClass().getName();
                ActivityWatchers.instance.register(callback);
            }
        } catch(Exception e) {

        }
    }

    private String getApkPackageName(Context context, String path) {
        try {
            PackageManager pm = context.getPackageManager();
            PackageInfo info = pm.getPackageArchiveInfo(path, PackageManager.GET_ACTIVITIES);
            if (info != null) {
                return info.packageName;
            }
        } catch (Exception e){

        }
        return null;
    }
}
