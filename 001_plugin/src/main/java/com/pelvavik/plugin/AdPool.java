/*
 * Holds loaded ads per network slot id behind one read-write lock. addAll and addAd insert ads.
 * Ads marked BIDDING_PRICE go through addBiddingAd, which may keep them in a slot's ItemCache,
 * evict others or send them to CacheStore instead. getAllAds, hasAd and pollAd read or take valid
 * items, passing the long argument on to ItemCache's validity checks. Exceptions raised while a
 * lock is held are swallowed, so failures show up only as empty lists, false or null.
 */
package com.pelvavik.plugin;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.concurrent.locks.ReentrantReadWriteLock;

/**
 * Ads are grouped by their network slot id (AdContext2.unionSlotId). A writer may take the read lock inside getAllAds,
 * which ReentrantReadWriteLock allows for the thread that holds the write lock.
 */
public class AdPool {
    /**
     * Maps unionSlotId to that slot's ItemCache; a cache is created on the first insert and is
     * never removed here.
     */
    public final HashMap slotMap = new HashMap();
    public final ReentrantReadWriteLock lock = new ReentrantReadWriteLock();
    public final ReentrantReadWriteLock.ReadLock readLock = lock.readLock();
    public final ReentrantReadWriteLock.WriteLock writeLock = lock.writeLock();

    public void addAll(List list, long j) {
        if (list.isEmpty()) {
            return;
        }
        // One write lock covers the whole batch; addAd re-acquires it reentrantly.
        this.writeLock.lock();
        try {
            for (BiddableAd biddableAd : (List<BiddableAd>) list) {
                addAd(biddableAd, j);
            }
        } catch (Exception unused) {
        } finally {
            this.writeLock.unlock();
        }
    }

    public List getAllAds(List list, long j) {
        this.readLock.lock();
        ArrayList arrayList = new ArrayList();
        try {
            for (String key : (List<String>) list) {
                ItemCache itemCache = (ItemCache) this.slotMap.get(key);
                if (itemCache != null) {
                    arrayList.addAll(itemCache.getValidItems(j));
                }
            }
        } catch (Exception unused) {
        } finally {
            this.readLock.unlock();
        }
        return arrayList;
    }

    public void addAd(BiddableAd biddableAd, long j) {
        this.writeLock.lock();
        try {
            String str = biddableAd.getAdInfo().unionSlotId;
            if (biddableAd.getAdInfo().adCallback == PriceType.BIDDING_PRICE) {
                addBiddingAd(str, biddableAd, j);
            } else {
                // Non-bidding ads are appended to their slot's cache without any count limit.
                ItemCache itemCache = (ItemCache) this.slotMap.get(str);
                if (itemCache == null) {
                    itemCache = new ItemCache();
                    this.slotMap.put(str, itemCache);
                }
                itemCache.add(biddableAd);
            }
        } catch (Exception unused) {
        } finally {
            this.writeLock.unlock();
        }
    }

    // Keeps only the highest-ranked bidding ads of a group; the rest go to the cache store.
    public final void addBiddingAd(String str, BiddableAd biddableAd, long j) {
        this.writeLock.lock();
        try {
            MetricsBundle metrics = ManagerHolder.manager.getMetrics(biddableAd.getAdInfo().getCodeId());
            // Without metrics for the ad's code id, the ad never enters the pool.
            if (metrics == null) {
                CacheStore.instance.store(biddableAd, j);
                return;
            }
            ItemCache itemCache = (ItemCache) this.slotMap.get(str);
            if (itemCache == null) {
                itemCache = new ItemCache();
                this.slotMap.put(str, itemCache);
            }
            // Ads priced below metrics.ratio go to the cache store instead of the pool.
            if (biddableAd.getPrice2() < metrics.ratio) {
                biddableAd.getAdType();
                biddableAd.getPrice2();
                biddableAd.getAdInfo();
                CacheStore.instance.store(biddableAd, j);
                return;
            }
            // The ad's own slot must be one of the slots that metrics.items groups together.
            if (!metrics.items.contains(biddableAd.getAdInfo().unionSlotId)) {
                biddableAd.getAdType();
                biddableAd.getPrice2();
                biddableAd.getAdInfo();
                CacheStore.instance.store(biddableAd, j);
                return;
            }
            // Collects the valid ads of all grouped slots plus the new one, to compare against
            // metrics.count.
            List validItems = getAllAds(metrics.items, j);
            validItems.add(biddableAd);
            int count = metrics.count;
            // Example: with count 3 and two valid ads already grouped, the size is 3, which is not
            // below 3, so the list is ranked; with only one existing ad the size is 2 and the new
            // ad is kept without ranking.
            if (validItems.size() < count) {
                itemCache.add(biddableAd);
                biddableAd.getAdType();
                biddableAd.getPrice2();
                biddableAd.getAdInfo();
                return;
            }
            if (validItems.size() > 1) {
                Collections.sort(validItems, new PriorityComparator());
            }
            // If the new ad lands within the first count positions after sorting with
            // PriorityComparator, it is kept. Every ad past that position is then removed from its
            // slot and moved to the cache store; with count 3 and four candidates, the ad in
            // fourth place is evicted. Otherwise the new ad itself goes to the cache store.
            if (validItems.subList(0, count).contains(biddableAd)) {
                itemCache.add(biddableAd);
                for (BiddableAd evicted : (List<BiddableAd>) validItems.subList(count, validItems.size())) {
                    removeAd(evicted);
                    CacheStore.instance.store(evicted, j);
                    biddableAd.getAdType();
                    biddableAd.getPrice2();
                    biddableAd.getAdInfo();
                }
                return;
            }
            CacheStore.instance.store(biddableAd, j);
            biddableAd.getAdType();
            biddableAd.getPrice2();
            biddableAd.getAdInfo();
        } catch (Exception unused) {
        } finally {
            this.writeLock.unlock();
        }
    }

    public boolean hasAd(String str) {
        boolean z;
        this.readLock.lock();
        try {
            ItemCache itemCache = (ItemCache) this.slotMap.get(str);
            if (itemCache != null) {
                z = itemCache.hasValid();
            } else {
                z = false;
            }
            return z;
        } catch (Exception unused) {
            return false;
        } finally {
            this.readLock.unlock();
        }
    }

    /**
     * Takes the first valid ad and removes it under the write lock, so two callers never receive
     * the same ad.
     */
    public BiddableAd pollAd(String str, long j) {
        this.writeLock.lock();
        try {
            ItemCache itemCache = (ItemCache) this.slotMap.get(str);
            if (itemCache != null) {
                BiddableAd firstValid = itemCache.getFirstValid(j);
                if (firstValid != null) {
                    itemCache.remove(firstValid);
                } else {
                    firstValid = null;
                }
                return firstValid;
            }
            return null;
        } catch (Exception unused) {
            return null;
        } finally {
            this.writeLock.unlock();
        }
    }

    public void removeAd(BiddableAd biddableAd) {
        this.writeLock.lock();
        if (biddableAd != null) {
            try {
                ItemCache itemCache = (ItemCache) this.slotMap.get(biddableAd.getAdInfo().unionSlotId);
                if (itemCache != null) {
                    itemCache.remove(biddableAd);
                }
            } catch (Exception unused) {
            } catch (Throwable th) {
                this.writeLock.unlock();
                throw th;
            }
        }
        this.writeLock.unlock();
    }
}
