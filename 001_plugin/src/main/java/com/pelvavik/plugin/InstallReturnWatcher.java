package com.pelvavik.plugin;

import android.app.Activity;
import android.content.Intent;
import android.text.TextUtils;

/**
 * Waits for the user to come back from the system installer to the page that started it; if the
 * app is installed by then, it opens it.
 */
public class InstallReturnWatcher extends ActivityWatcher {
    public final ApkInstaller installer;

    public InstallReturnWatcher(ApkInstaller installer) {
        this.installer = installer;
    }

    @Override
    public void onActivityResumed(Activity activity) {
        if (!TextUtils.equals(activityName, activity.getClass().getName())) {
            return;
        }
        ActivityWatchers.instance.unregister(this);
        String packageName = installer.packageName;
        if (!TextUtils.isEmpty(packageName) && ActivityUtils.isAppInstalled(activity, packageName)) {
            try {
                Intent launch = activity.getPackageManager().getLaunchIntentForPackage(packageName);
                launch.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_RESET_TASK_IF_NEEDED);
                activity.startActivity(launch);
                SavedKeyStore.saveKey(packageName);
            } catch (Throwable ignored) {
            }
        }
    }
}
