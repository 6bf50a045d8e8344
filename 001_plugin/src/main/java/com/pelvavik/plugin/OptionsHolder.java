/*
 * Holds a context and TrackOptions; snapshot returns that same options object.
 */
package com.pelvavik.plugin;

import android.content.Context;

public class OptionsHolder {
    public Context context;
    public TrackOptions options;

    public TrackOptions snapshot() {
        return options;
    }
}
