package com.pelvavik.plugin;

import android.webkit.WebChromeClient;

// Chrome client of the landing page.
public class AdWebChromeClient extends WebChromeClient {
    public final WebPageFragment owner;

    public AdWebChromeClient(WebPageFragment owner) {
        this.owner = owner;
    }
}
