/*
 * Keeps, per string key, a set of cache entries, each holding a SuccessCallback softly along with
 * a timestamp and a lifetime. recycleExpired runs the still-live callbacks for a key through
 * WorkExecutor and then empties that key's set.
 */
package com.pelvavik.plugin;

import java.lang.ref.SoftReference;
import java.util.HashMap;
import java.util.Map;
import java.util.Set;

public class SoftRefCache {

    /**
     * Maps a key to a mutable Set of CacheEntry objects, which recycleExpired clears in place.
     */
    public final Map cache = new HashMap();
    public Object lock = new Object();

    public SoftRefCache() {
        System.currentTimeMillis();
    }

    /**
     * Runs every still valid callback stored under the key, then empties its entry set.
     */
    public final void recycleExpired(String key) {
        try {
            Set values = (Set) this.cache.get(key);
            if (values != null && !values.isEmpty()) {
                for (CacheEntry value : (Set<CacheEntry>) values) {
                    if (value == null) {
                        continue;
                    }
                    try {
                        boolean available;
                        // An entry counts only if it is stamped (timestamp above 0), younger than
                        // its ttl, and its referent has not been collected. Example: timestamp
                        // 1000 and ttl 500 qualify at now 1400 but not at now 1500.
                        if (value.timestamp > 0L && System.currentTimeMillis() - value.timestamp < value.ttl) {
                            SoftReference ref = value.valueRef;
                            available = (ref != null ? (SuccessCallback) ref.get() : null) != null;
                        } else {
                            available = false;
                        }
                        if (available) {
                            // The reference is read again because the collector may clear it
                            // between the two reads.
                            SoftReference ref = value.valueRef;
                            SuccessCallback result;
                            if (ref != null) {
                                result = (SuccessCallback) ref.get();
                            } else {
                                result = null;
                            }
                            if (result != null) {
                                WorkExecutor.execute(new SuccessRunnable(this, result));
                            }
                        }
                    } catch (Throwable e) {

                    }
                }
                // The set is emptied even when entries had expired or failed, so a callback runs
                // at most once per stored entry.
                values.clear();
            }
        } catch (Exception e) {

        }
    }
}
