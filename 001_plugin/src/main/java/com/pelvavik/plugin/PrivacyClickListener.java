package com.pelvavik.plugin;

import android.content.Context;

// Opens the app's privacy policy.
public class PrivacyClickListener extends UrlClickListener {
    public PrivacyClickListener(AdDescriptionView descriptionView, String url, Context context) {
        super(descriptionView, url, context);
    }
}
