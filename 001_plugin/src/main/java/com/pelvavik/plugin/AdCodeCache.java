/*
 * Keeps the ad slots from the latest configuration, keyed by the string form of their code id, and
 * queues a preload for each slot on every refresh. refresh replaces the whole map under the write
 * lock and carries forward any AdCode already attached to a slot with the same id. It then calls
 * preloadAd for each slot, which builds a preload AdRequest and hands it to the global cache's
 * load without a listener.
 */
package com.pelvavik.plugin;

import com.pelvavik.sdk.ads.config.AdCode;
import com.pelvavik.sdk.ads.interfaces.AdListener;

import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.concurrent.locks.ReentrantReadWriteLock;

/**
 * 广告位信息缓存
 */

public class AdCodeCache {

    public final HashMap adsByCode = new HashMap<>();
    public final ReentrantReadWriteLock lock = new ReentrantReadWriteLock();
    /**
     * refresh holds the write lock, so any holder of readLock is kept out while the map is cleared
     * and refilled.
     */
    public final ReentrantReadWriteLock.ReadLock readLock = lock.readLock();
    public final ReentrantReadWriteLock.WriteLock writeLock = lock.writeLock();

    public void refresh(List<AdSlot> adGroups) {
        if (adGroups != null) {
            writeLock.lock();

            try {
                // The old slots are copied before clearing so that a reappearing id keeps its
                // prior AdCode. For example, if old slot "123" held code X, the new slot 123 gets
                // X.
                HashMap olds = null;
                if (!adsByCode.keySet().isEmpty()) {
                    olds = new HashMap<>();
                    olds.putAll(adsByCode);
                }

                adsByCode.clear();
                Iterator iterator = adGroups.iterator();
                while (iterator.hasNext()) {
                    AdSlot group = (AdSlot) iterator.next();
                    if (olds != null && !olds.keySet().isEmpty()) {
                        AdSlot old = (AdSlot) olds.get("" + group.codeId);
                        if (old != null)
                            group.code = old.code;
                    }
                    adsByCode.put("" + group.codeId, group);

                    preloadAd(group, group.code);
                }
            } catch (Exception ex) {
            } finally {
                writeLock.unlock();
            }
        }
    }

    public final void preloadAd(AdSlot group, AdCode timeBean) {
        if (timeBean == null) {
            // A slot with no stored AdCode gets a minimal one that carries only its code id.
            timeBean = (new AdCode.Builder()).setCodeId("" + group.codeId).build();
        }

        AdRequest request = new AdRequest(AdSdkHelper.appContext, AdSdkHelper.resolveAdType(group.type, ""), timeBean);
        synchronized (request) {
            request.preload = true;
        }

        GlobalCache.cache.load(request, (AdListener) null);
    }
}
