package com.pelvavik.plugin;

import java.util.Collections;
import java.util.HashSet;
import java.util.Set;

// The ids of the sent requests that a listener waits on.
public class RequestTracker {
    public static final Set<Long> trackedIds = Collections.synchronizedSet(new HashSet<Long>());
}
