/*
 * Handles clicks on an ad page's action button. The click is always reported first. For action
 * type 2 it then opens the installed app, pauses or resumes the download, or hands the click to
 * the controller. Other action types just hand the click on. Any exception is swallowed, so a
 * failed click leaves no trace.
 */
package com.pelvavik.plugin;

import android.content.Intent;
import android.view.View;

public class AppDownloadClickListener implements View.OnClickListener {
    public final AdPage adHolder;

    public AppDownloadClickListener(AdPage inst) {
        this.adHolder = inst;
    }

    public void onClick(View v) {
        try {
            int actionType = ActivityUtils.getActionType(this.adHolder.adInfo);
            // Without a click controller, the click is not reported and nothing happens.
            if (this.adHolder.clickController != null) {
                AdConfig config = this.adHolder.params.config;
                // The click is reported with no view before any branching, so every path counts it
                // once.
                this.adHolder.clickController.notifyClick((View)null);
                if (actionType == 2) {
                    int downloadState = this.adHolder.downloadState;
                    if (adHolder.isAppInstalled()) {
                        String packageName = adHolder.adInfo.packageName;
                        try {
                            Intent launchIntent = this.adHolder.clickController.context.getPackageManager()
                                    .getLaunchIntentForPackage(packageName);
                            launchIntent.addFlags(270532608);
                            // If the package has no launch intent, the call on the null intent
                            // throws and is swallowed, but the package name is still saved below.
                            this.adHolder.clickController.context.startActivity(launchIntent);
                        } catch (Throwable e) {
                        }
                        SavedKeyStore.saveKey(packageName);
                    } else if (downloadState != 4) {
                        if (downloadState == 32) {
                            this.adHolder.resumeAppDownload();
                        } else {
                            this.adHolder.clickController.onClick(v);
                        }
                    } else {
                        this.adHolder.pauseAppDownload();
                    }
                } else {
                    this.adHolder.clickController.onClick(v);
                }

            }
        } catch (Exception e) {
        }
    }
}
