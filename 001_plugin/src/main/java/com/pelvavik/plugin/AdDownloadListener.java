package com.pelvavik.plugin;

import android.webkit.DownloadListener;

// A download started from the landing page goes to the system.
public class AdDownloadListener implements DownloadListener {
    public final WebPageFragment owner;

    public AdDownloadListener(WebPageFragment owner) {
        this.owner = owner;
    }

    @Override
    public void onDownloadStart(String url, String userAgent, String contentDisposition, String mimetype, long contentLength) {
        ActivityUtils.openInBrowser(owner.activity, null, url);
    }
}
