/*
 * Fans download events out to callbacks registered per APK name, which is derived from the event's
 * DeepLinkInfo key with AdHelper.toApkName. Progress, completion and start are each forwarded to
 * every callback in the matching list, and a key with no entry is skipped silently. Start also
 * reports tracking events through the shared AdEventTracker.
 */
package com.pelvavik.plugin;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class DownloadEventDispatcher {

    public AdEventTracker tracker;
    public DownloadTaskManager downloadCallback;
    /**
     * Keys must be the converted APK names, because each dispatch looks up
     * AdHelper.toApkName(data.key) rather than the raw key.
     */
    public Map<String, List<DownloadCallback>> listenersByKey = new HashMap<String, List<DownloadCallback>>();
    public List pendingEvents = new ArrayList<>();

    public void dispatchProgress(final DeepLinkInfo data, final AdUnit params,
                                 final long progress, final int max) {
        final String key = AdHelper.toApkName(data.key);
        if (listenersByKey.containsKey(key)) {
            List<DownloadCallback> callbacks = listenersByKey.get(key);
            for (DownloadCallback callback: callbacks) {
                callback.onProgress(params, progress, max);
            }
        }
    }

    public void dispatchComplete(final DeepLinkInfo data, final AdUnit params) {
        final String key = AdHelper.toApkName(data.key);
        if (listenersByKey.containsKey(key)) {
            List<DownloadCallback> callbacks = listenersByKey.get(key);
            for (DownloadCallback callback: callbacks) {
                callback.onFinished(params);
            }
        }
    }

    public void dispatchStart(final DeepLinkInfo data, AdUnit params) {
        // down end, reported only once
        if (tracker != null) {
            int flags = tracker.reportFlags;
            // Bit 0x08 of reportFlags marks these two events as sent. Flags 0x01 become 0x09 and
            // both are sent; a later call sees the bit and sends nothing.
            if ((flags & 0x08) == 0) {
                tracker.reportFlags = flags | 0x08;
                tracker.sendEvents(new String[]{"down_end"});
                tracker.sendEvents(new String[]{"install_start"});
            }
        }

        // Callbacks are notified whether or not a tracker is set.
        String key = AdHelper.toApkName(data.key);
        if (listenersByKey.containsKey(key)) {
            List<DownloadCallback> callbacks = listenersByKey.get(key);
            for (DownloadCallback callback: callbacks) {
                callback.onAdded(params);
            }
        }
    }
}
