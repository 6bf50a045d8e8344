package com.pelvavik.plugin;

import java.util.HashMap;
import java.util.Map;

/**
 * The host's proxy activity every full-screen surface runs in, and the providers it asks for the
 * surface's controller: the intent's "activityImp" extra is the key into callbacks.
 */
public class ActivityConstants {
    public static final String EXTRA_KEY = ExtraKeys.AD_TAG;
    public static int impValue = 1;
    public static String activityClassName = "com.pelvavik.sdk.ads.view.ProxyActivity";
    public static final Map<Integer, ActivityProvider> callbacks = new HashMap<>();
}
