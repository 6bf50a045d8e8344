/*
 * Keeps, per ad, the list of download state holders. register creates an ad's list on its first
 * holder, and unregister drops the ad's entry once its list empties, so the map holds only ads
 * that someone follows. Both methods lock INSTANCE.
 */
package com.pelvavik.plugin;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

// The views that follow each ad's app download while their screen is shown.
public class DownloadRegistry {
    public static final DownloadRegistry INSTANCE = new DownloadRegistry();

    public final Map<AdInfo, List<DownloadStateHolder>> holders = new HashMap<>();

    public synchronized void register(AdInfo adInfo, DownloadStateHolder holder) {
        List<DownloadStateHolder> list = holders.get(adInfo);
        if (list == null) {
            list = new ArrayList<>();
            holders.put(adInfo, list);
        }
        // A holder registered twice is kept once; DownloadStateHolder does not override equals, so
        // contains compares identity.
        if (!list.contains(holder)) {
            list.add(holder);
        }
    }

    public synchronized void unregister(AdInfo adInfo, DownloadStateHolder holder) {
        List<DownloadStateHolder> list = holders.get(adInfo);
        if (list != null) {
            list.remove(holder);
            if (list.isEmpty()) {
                holders.remove(adInfo);
            }
        }
    }
}
