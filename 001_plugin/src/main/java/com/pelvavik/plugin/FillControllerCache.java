/*
 * Each load builds a controller for the request, registers it in a two-level map under the lock,
 * then starts it outside the lock.
 */
package com.pelvavik.plugin;

import com.pelvavik.sdk.ads.interfaces.AdListener;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.locks.ReentrantLock;

/**
 * Running fill controllers by code id and format, then by the request's id (session.lastTime).
 */
public class FillControllerCache {
    public final ReentrantLock writeLock = new ReentrantLock();
    public final HashMap slotMap = new HashMap();

    /**
     * E.g. code id 123 with format BANNER gives the key 123_BANNER.
     */
    public String buildKey(AdRequest request) {
        return request.slot.getCodeId() + "_" + request.format.name();
    }

    public void load(AdRequest request, AdListener listener) {
        AdFillController controller = new AdFillController(request);
        controller.adListener = listener;
        writeLock.lock();
        try {
            String key = buildKey(request);
            Map map = (Map) slotMap.get(key);
            if (map == null) {
                map = new HashMap();
                slotMap.put(key, map);
            }
            // A second request with the same lastTime under the same key replaces the earlier
            // controller.
            map.put(request.session.lastTime, controller);
        } finally {
            writeLock.unlock();
        }
        // Started after unlock, so a slow load does not block other registrations.
        controller.load();
    }
}
