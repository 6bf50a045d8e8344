/*
 * Handles page callbacks for a WebPageFragment's WebView: page starts, page finishes and URL
 * overrides each bump a static counter in ActivityUtils, and the first finish also records a
 * timestamp. shouldOverrideUrlLoading decides where each URL goes. A URL accepted by
 * WebPageFragment.shouldOpenExternally while the fragment's pageReady is false tears down the
 * current WebView and reloads the fragment with extraToken as its url. Other non-http URLs go to
 * the system through ActivityUtils, and only http-prefixed URLs load in place.
 */
package com.pelvavik.plugin;

import android.graphics.Bitmap;
import android.net.http.SslError;
import android.text.TextUtils;
import android.webkit.SslErrorHandler;
import android.webkit.WebView;
import android.webkit.WebViewClient;

public class AdWebViewClient extends WebViewClient {
    public final WebPageFragment owner;

    public AdWebViewClient(WebPageFragment fragment) {
        owner = fragment;
    }

    @Override
    public void onPageFinished(WebView webView, String url) {
        super.onPageFinished(webView, url);
        ActivityUtils.pageFinishedCount++;
        // The zero check keeps only the first finish time; later finishes leave the stamp
        // unchanged.
        if (ActivityUtils.firstPageFinishedTime == 0) {
            ActivityUtils.firstPageFinishedTime = System.currentTimeMillis();
        }
    }

    @Override
    public void onPageStarted(WebView webView, String url, Bitmap favicon) {
        super.onPageStarted(webView, url, favicon);
        ActivityUtils.pageStartedCount++;
    }

    @Override
    public void onReceivedSslError(WebView webView, SslErrorHandler handler, SslError error) {
        super.onReceivedSslError(webView, handler, error);
    }

    @Override
    public boolean shouldOverrideUrlLoading(WebView webView, String url) {
        ActivityUtils.urlOverrideCount++;
        // This branch runs only while pageReady is false, and setPageReady is called with true
        // before the teardown and reload.
        if (WebPageFragment.shouldOpenExternally(owner, url) && !owner.pageReady) {
            WebPageFragment.setPageReady(owner, true);
            WebView currentWebView = owner.webView;
            if (currentWebView != null) {
                if (owner.rootLayout != null) {
                    // The WebView is detached from rootLayout before it is destroyed, and the
                    // field is cleared before loadContent runs.
                    owner.rootLayout.removeView(currentWebView);
                }
                owner.webView.removeAllViews();
                owner.webView.destroy();
                owner.webView = null;
            }
            owner.url = owner.extraToken;
            owner.loadContent();
            return true;
        }
        // Empty URLs and any URL not starting with "http", such as a custom scheme, are consumed
        // here. They go to openUrl only when canOpenUrl allows, and are otherwise dropped, while
        // returning true stops the WebView from loading them.
        if (TextUtils.isEmpty(url) || !url.startsWith("http")) {
            if (ActivityUtils.canOpenUrl(owner.activity, url)) {
                ActivityUtils.openUrl(owner.activity, null, url);
            }
            return true;
        }
        return false;
    }
}
