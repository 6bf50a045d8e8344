package com.pelvavik.plugin;

import java.util.Map;

// Reports a player's events to its ad's tracker; type 1 is the start of playback.
public class VideoEventReporter {
    public static final VideoEventReporter INSTANCE = new VideoEventReporter();

    public void report(int type, AdEventTracker tracker, Map extra) {
        if (tracker == null) {
            return;
        }
        if (extra != null) {
            tracker.extraParams.putAll(extra);
        }
        if (type == 1) {
            tracker.reportVideoStart();
        }
    }
}
