package com.pelvavik.plugin;

import java.util.HashMap;
import java.util.Map;

/**
 * The Kuaishou init registry: callbacks queued per app id (in the cache), the inits still
 * running, and the app id the SDK was last started with.
 */
public class NamedItem extends SoftRefCache {
    public final Map pendingInits = new HashMap();
    public String currentAppId;
}
