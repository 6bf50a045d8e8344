package com.pelvavik.plugin;

import android.content.Context;
import android.text.TextUtils;

/**
 * Opens deep links as views of their uri in a new task, inside the ad's app when the checker
 * finds it installed. A link no activity takes is reported as a failed launch (reason 3).
 */
public class SharedRegistry implements DeepLinkLauncher {

    @Override
    public boolean launch(Context context, String uri, String packageName, PackageChecker checker, DeepLinkResultReporter reporter) {
        String target = !TextUtils.isEmpty(packageName) && checker.isAppInstalled(context, packageName, null) ? packageName : null;
        if (ActivityUtils.openDeepLink(context, target, uri)) {
            return true;
        }
        reporter.reportFailure(3);
        return false;
    }
}
