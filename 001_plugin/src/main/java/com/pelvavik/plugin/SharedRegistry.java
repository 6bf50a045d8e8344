package com.pelvavik.plugin;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;

/**
 * Opens deep links as views of their uri in a new task, inside the ad's app when the checker
 * finds it installed. A link no activity takes is reported as a failed launch (reason 3).
 */
public class SharedRegistry implements DeepLinkLauncher {

    @Override
    public boolean launch(Context context, String uri, String packageName, PackageChecker checker, DeepLinkResultReporter reporter) {
        try {
            Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(uri));
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            if (!TextUtils.isEmpty(packageName) && checker.isAppInstalled(context, packageName, null)) {
                intent.setPackage(packageName);
            }
            context.startActivity(intent);
            return true;
        } catch (Throwable t) {
            reporter.reportFailure(3);
            return false;
        }
    }
}
