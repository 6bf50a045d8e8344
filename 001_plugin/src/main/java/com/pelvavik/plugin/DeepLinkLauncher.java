package com.pelvavik.plugin;

import android.content.Context;

// Opens an ad's deep link; the reporter hears a failure.
public interface DeepLinkLauncher {
    boolean launch(Context context, String uri, String packageName, PackageChecker checker, DeepLinkResultReporter reporter);
}
