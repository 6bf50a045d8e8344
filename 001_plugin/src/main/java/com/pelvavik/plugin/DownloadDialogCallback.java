package com.pelvavik.plugin;

import android.view.View;

// The answer to the download confirm dialog: going on opens or downloads the app; declining does so only when the ad's strategy lets a cancel go through.
public class DownloadDialogCallback extends WeakViewListener {
    public final AdClickController owner;

    public DownloadDialogCallback(AdClickController owner, View view) {
        super(view);
        this.owner = owner;
    }

    @Override
    public void onViewAttached(View view) {
        if (owner.adInfo.renderState != null && owner.adInfo.renderState.cancelable == 1) {
            owner.openOrDownloadApp(true);
        }
    }

    @Override
    public void onViewDetached(View view) {
        owner.openOrDownloadApp(true);
    }
}
