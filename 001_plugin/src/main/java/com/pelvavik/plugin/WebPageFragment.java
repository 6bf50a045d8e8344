/*
 * Hosts a web page inside an Activity through lifecycle callbacks. onAttach must supply the
 * activity before onCreateWithIntent, which reads the url, extra url, token, white list and HTML
 * from the intent extras and then builds the views and loads the content. initViews assembles a
 * root container with an optional status-bar spacer, the WebView and a title bar whose clicks this
 * class handles, then installs the container as the activity's content view. shouldOpenExternally
 * tests a url against the token and white list, and shared ActivityUtils counters are reset on a
 * new intent and bumped on release.
 */
package com.pelvavik.plugin;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import org.json.JSONArray;
import org.json.JSONException;

public class WebPageFragment extends ActivityLifecycleHandler implements ClickListener {
    public boolean pageReady;
    public View statusBarSpacer;
    public String url;
    public ContainerLayout rootLayout;
    public TitleBarLayout closeButton;
    public RelativeLayout.LayoutParams closeButtonParams;
    public RelativeLayout.LayoutParams webParams;
    public boolean useTheme;
    public int statusBarColor;
    public WebView webView;
    public String htmlData;
    public JSONArray whiteList;
    public String extraUrl;
    public String extraToken;
    public Activity activity;

    public WebPageFragment() {
        this.useTheme = false;
        this.statusBarColor = -1;
        this.whiteList = null;
        this.pageReady = false;
    }

    // true when a token is set and the url matches the white list or, without a list, a quick app scheme
    public static boolean shouldOpenExternally(final WebPageFragment webPageFragment, final String s) {
        boolean b = false;
        try {
            if (!TextUtils.isEmpty(s) && !TextUtils.isEmpty(webPageFragment.extraToken)) {
                if (webPageFragment.whiteList != null) {
                    int i = 0;
                    while (true) {
                        // Reaching the end of the list without a match returns false.
                        if (i >= webPageFragment.whiteList.length()) {
                            return b;
                        }
                        // Matching is a plain substring test, so an entry ab matches a url xaby
                        // anywhere in its text.
                        if (s.contains(webPageFragment.whiteList.optString(i))) {
                            break;
                        }
                        ++i;
                    }
                } else if (!s.startsWith("hap://") && !s.startsWith("hnquickapp://") && !s.startsWith("hwfastapp://")) {
                    return b;
                }
                b = true;
            }
        }
        catch (Throwable ex) {
        }
        return b;
    }

    @Override
    public void onNewIntent(final Bundle bundle, final Intent intent) {
        // A new intent clears the ready flag and the shared ActivityUtils counters, then restarts
        // the launch clock at the current time.
        this.pageReady = false;
        ActivityUtils.launchTime = 0L;
        ActivityUtils.lastPauseTime = 0L;
        ActivityUtils.clickCount = 0;
        ActivityUtils.skipCount = 0;
        ActivityUtils.closeCount = 0;
        ActivityUtils.stayCount = 0;
        ActivityUtils.launchTime = System.currentTimeMillis();
    }

    @Override
    public void onStart() {
        try {
            // Tears down any existing WebView. It is removed from the root layout before being
            // destroyed, so the container no longer holds a destroyed view.
            if (this.webView != null) {
                if (this.rootLayout != null) {
                    this.rootLayout.removeView(this.webView);
                }
                this.webView.removeAllViews();
                this.webView.destroy();
            }
            System.currentTimeMillis();
        }
        catch (Exception ex) {
        }
    }

    @Override
    public void onRelease() {
        // Each release increments the shared stay counter, which onNewIntent sets back to 0.
        ActivityUtils.stayCount++;
    }

    /**
     * Static setter that returns the value it stored, so a caller can set and test the flag in one
     * expression.
     */
    public static boolean setPageReady(final WebPageFragment webPageFragment, final boolean pageReady) {
        webPageFragment.pageReady = pageReady;
        return pageReady;
    }

    @Override
    public boolean isReady() {
        boolean b = false;
        // Navigates back in the WebView history when possible and returns true only then. With no
        // history or no WebView it returns false.
        if (this.webView != null && this.webView.canGoBack()) {
            this.webView.goBack();
            b = true;
        }
        return b;
    }

    @Override
    public void onAttach(final Activity activity) {
        this.activity = activity;
    }

    @Override
    public void onRestore(final Bundle bundle) {
        try {
            // Writes the theme flag and status bar colour into the bundle under the keys that
            // onCreateWithIntent reads back, with defaults of false and -1.
            bundle.putBoolean("useTheme", this.useTheme);
            bundle.putInt("statusBarColor", this.statusBarColor);
        }
        catch (Exception ex) {
        }
    }

    public static int getStatusBarHeight(final Context context) {
        // Looks up the platform status_bar_height dimension. If the resource is missing, the
        // fallback is 24dp in pixels, for example 72 px at density 3.
        final int identifier = context.getResources().getIdentifier("status_bar_height", "dimen", "android");
        if (identifier > 0) {
            return context.getResources().getDimensionPixelSize(identifier);
        }
        return (int) TypedValue.applyDimension(1, 24.0f, Resources.getSystem().getDisplayMetrics());
    }

    @Override
    public void onCreateWithIntent(final Bundle bundle, final Intent intent) {
        // A saved bundle restores the theme flag and colour before the views are built, because
        // initViews reads both.
        if (bundle != null) {
            try {
                this.useTheme = bundle.getBoolean("useTheme", false);
                this.statusBarColor = bundle.getInt("statusBarColor", -1);
            }
            catch (Exception ex) {}
        }
        try {
            this.url = intent.getStringExtra(Constants.fifthValue);
            this.extraUrl = intent.getStringExtra(Constants.secondValue);
            this.extraToken = intent.getStringExtra(Constants.thirdValue);
            // A malformed white list is ignored and whiteList stays null, so shouldOpenExternally
            // falls back to the scheme check.
            try {
                final String stringExtra = intent.getStringExtra(Constants.fourthValue);
                if (!TextUtils.isEmpty(stringExtra)) {
                    this.whiteList = new JSONArray(stringExtra);
                }
            }
            catch (JSONException ex) {}
            // The HTML extra is used only when the url is empty, because loadContent prefers the
            // url.
            this.htmlData = intent.getStringExtra(PluginConstants.htmlKey);
            // Failures while reading extras or building views are swallowed, so creation never
            // throws from here.
            this.loadContent();
        }
        catch (Exception ex3) {}
    }

    @Override
    public void onResume() {
    }

    @Override
    public void onPause() {
    }

    public final void loadContent() {
        try {
            this.initViews();
            // A non-empty url takes precedence over HTML; with neither, the WebView stays empty.
            if (!TextUtils.isEmpty(this.url)) {
                this.webView.loadUrl(this.url);
            } else if (!TextUtils.isEmpty(this.htmlData)) {
                // Null base and history URLs load the HTML as data with UTF-8 encoding.
                this.webView.loadDataWithBaseURL((String) null, this.htmlData, "text/html", "UTF-8", (String) null);
            }
        }
        catch (Exception ex2) {}
    }

    public final void initViews() {
        // -1 is MATCH_PARENT and -2 is WRAP_CONTENT in these layout parameters.
        final FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(-1, -1);
        this.webParams = new RelativeLayout.LayoutParams(-1, -1);
        (this.rootLayout = new ContainerLayout(this.activity)).setFitsSystemWindows(true);
        this.rootLayout.setLayoutParams(layoutParams);
        this.closeButtonParams = new RelativeLayout.LayoutParams(-2, -2);
        this.closeButton = new TitleBarLayout(this.activity);
        final int rounding;
        // The close button margin is 32dp on tablets and 16dp otherwise, which is 48 px versus 24
        // px at density 1.5.
        if (ActivityUtils.isTablet(this.activity)) {
            rounding = (int) (this.activity.getResources().getDisplayMetrics().density * 32.0f);
        } else {
            rounding = (int) (this.activity.getResources().getDisplayMetrics().density * 16.0f);
        }
        final RelativeLayout.LayoutParams closeButtonParams = this.closeButtonParams;
        closeButtonParams.topMargin = rounding;
        closeButtonParams.leftMargin = rounding;
        this.closeButton.setLayoutParams(closeButtonParams);
        this.closeButton.setBackgroundColor(0);
        (this.webView = new WebView(this.activity)).setLayoutParams(this.webParams);
        this.webView.setBackgroundColor(-1);
        try {
            // With the theme on, a spacer as tall as the status bar is added. Its height replaces
            // the close button's 16dp or 32dp margin and also becomes the WebView's top margin.
            // The null check keeps a rebuild of this instance from adding a second spacer.
            if (this.useTheme) {
                final int statusBarHeight = getStatusBarHeight(this.activity);
                if (statusBarHeight > 0 && this.statusBarSpacer == null) {
                    (this.statusBarSpacer = new View(this.activity)).setLayoutParams(new RelativeLayout.LayoutParams(-1, statusBarHeight));
                    this.closeButtonParams.topMargin = statusBarHeight;
                    this.webParams.topMargin = statusBarHeight;
                    this.closeButton.setLayoutParams(this.closeButtonParams);
                    this.webView.setLayoutParams(this.webParams);
                    // -1 is treated as no colour, so the spacer keeps its default background.
                    if (this.statusBarColor != -1) {
                        this.statusBarSpacer.setBackgroundColor(this.statusBarColor);
                    }
                    this.rootLayout.addView(this.statusBarSpacer);
                }
            } else if (Build.VERSION.SDK_INT >= 35) {
                final int topMargin = getStatusBarHeight(this.activity);
                this.closeButtonParams.topMargin = topMargin + this.closeButtonParams.topMargin;
                this.closeButton.setLayoutParams(this.closeButtonParams);
            }
        }
        catch (Exception ex) {
        }
        // By default later-added children are drawn above earlier ones, so the title bar sits over
        // the WebView.
        this.rootLayout.addView(this.webView);
        this.rootLayout.addView(this.closeButton);
        this.closeButton.setOnClick(this);
        // The root replaces whatever the activity was showing.
        this.activity.setContentView(this.rootLayout);
        this.webView.getSettings().setJavaScriptEnabled(true);
        // Overview mode together with a wide viewport scales the page to fit the screen width.
        this.webView.getSettings().setLoadWithOverviewMode(true);
        this.webView.getSettings().setUseWideViewPort(true);
        this.webView.getSettings().setDomStorageEnabled(true);
        this.webView.getSettings().setSavePassword(false);
        // setMixedContentMode exists only from API 21, hence the version check.
        if (Build.VERSION.SDK_INT >= 21) {
            // Compatibility mode blocks insecure scripts but still allows some passive mixed content.
            this.webView.getSettings().setMixedContentMode(WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);
        }
        // The WebView client, chrome client and download listener each receive this instance,
        // giving them its public fields such as the token and white list.
        this.webView.setWebViewClient(new AdWebViewClient(this));
        this.webView.setWebChromeClient(new AdWebChromeClient(this));
        this.webView.setDownloadListener(new AdDownloadListener(this));
    }
}
