/*
 * List of biddable ads guarded by a read-write lock and re-sorted by sortLists after every insert.
 * getFirstValid and getValidItems first drop invalid items, reporting each one to the cache
 * store's expiry handler, while hasValid only checks. Exceptions inside any method are swallowed
 * and turned into no change, null, an empty list or false.
 */
package com.pelvavik.plugin;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.concurrent.locks.ReentrantReadWriteLock;

public class ItemCache {
    /**
     * Accessed only while holding one of the locks below.
     */
    public final List items = new ArrayList();
    public final ReentrantReadWriteLock lock = new ReentrantReadWriteLock();
    public final ReentrantReadWriteLock.ReadLock readLock = this.lock.readLock();
    public final ReentrantReadWriteLock.WriteLock writeLock = this.lock.writeLock();

    public void add(BiddableAd biddableAd) {
        this.writeLock.lock();
        try {
            this.items.add(biddableAd);
            AdSdkHelper.sortLists(this.items);
        } catch (Exception e) {
        } finally {
            this.writeLock.unlock();
        }
    }

    /**
     * Returns the first item left after invalid ones are removed, or null when none remain; j is
     * passed through to onExpired.
     */
    public BiddableAd getFirstValid(long j) {
        this.writeLock.lock();
        try {
            // removeExpired changes the list, so callers hold the write lock. Its own read lock is
            // still granted, because a ReentrantReadWriteLock lets the write-lock holder also take
            // the read lock.
            removeExpired(j);
            if (!this.items.isEmpty()) {
                return (BiddableAd) this.items.get(0);
            }
            return null;
        } catch (Exception e) {
            return null;
        } finally {
            this.writeLock.unlock();
        }
    }

    public List getValidItems(long j) {
        this.writeLock.lock();
        try {
            removeExpired(j);
            // Returns a copy, so callers can iterate it after the lock is released.
            return new ArrayList(this.items);
        } catch (Exception e) {
            return new ArrayList();
        } finally {
            this.writeLock.unlock();
        }
    }

    /**
     * Only tests validity and leaves invalid items in place, so it needs just the read lock.
     */
    public boolean hasValid() {
        this.readLock.lock();
        try {
            for (Object item : this.items) {
                if (((BiddableAd) item).isValid()) {
                    return true;
                }
            }
            return false;
        } catch (Exception e) {
            return false;
        } finally {
            this.readLock.unlock();
        }
    }

    public void remove(BiddableAd biddableAd) {
        this.writeLock.lock();
        try {
            this.items.remove(biddableAd);
        } catch (Exception e) {
        } finally {
            this.writeLock.unlock();
        }
    }

    /**
     * Must be called while holding the write lock, as getFirstValid and getValidItems do. An
     * exception from isValid or onExpired ends the sweep and leaves later items unchecked.
     */
    public final void removeExpired(long j) {
        this.readLock.lock();
        try {
            Iterator iterator = this.items.iterator();
            while (iterator.hasNext()) {
                BiddableAd biddableAd = (BiddableAd) iterator.next();
                if (!biddableAd.isValid()) {
                    CacheStore.instance.onExpired(biddableAd, j);
                    iterator.remove();
                }
            }
        } catch (Exception e) {
        } finally {
            this.readLock.unlock();
        }
    }
}
