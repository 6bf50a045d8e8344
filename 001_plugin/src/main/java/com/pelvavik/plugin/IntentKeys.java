package com.pelvavik.plugin;

// Extra keys of AdHelper.launchLandingPage: the url is the key the landing page reads.
public interface IntentKeys {
    String keyUrl = Constants.fifthValue;
    String keyTitle = "keyTitle";
}
