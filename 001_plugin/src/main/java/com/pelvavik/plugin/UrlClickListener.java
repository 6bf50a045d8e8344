/*
 * A click handler that opens its URL in a browser and ignores clicks when the URL is empty. The
 * description view argument to the constructor is not kept.
 */
package com.pelvavik.plugin;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;

public class UrlClickListener implements View.OnClickListener {
    public final String url;
    public final Context context;

    public UrlClickListener(AdDescriptionView descriptionView, String url, Context context) {
        this.url = url;
        this.context = context;
    }

    @Override
    public void onClick(View view) {
        if (!TextUtils.isEmpty(this.url)) {
            ActivityUtils.openInBrowser(this.context, null, this.url);
        }
    }
}
