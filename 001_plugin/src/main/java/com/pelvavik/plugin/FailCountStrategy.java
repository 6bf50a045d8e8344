/*
 * Frequency rule backed by one persistent string per key, holding either a bare failure count or
 * "count,blockedAt". record increments the count after a failed fill and resets it to 0 after a
 * successful one. isLimited turns a count above the limit into a timestamped block and lifts the
 * block once the cooldown has passed. reset must run before use to load the persisted values, and
 * it loads them only once.
 */
package com.pelvavik.plugin;

import java.util.HashMap;

// Counts fill failures per key; once the limit is exceeded, requests are blocked until the cooldown has passed.
public class FailCountStrategy extends PersistentCache implements FrequencyStrategy {
    public boolean initialized = false;

    @Override
    public boolean isLimited(String str, FrequencyRule strategyParams) {
        boolean z = false;
        // Both isLimited and record act only when this per-key flag is set, which happens only for
        // a rule allowing at least one failure.
        setFlag(str, strategyParams.maxFailCount > 0);
        if (isFlagSet(str)) {
            String cachedString = getCachedString(str);
            String[] split = cachedString.isEmpty() ? new String[0] : cachedString.split(",");
            int parseIntOrZero = split.length > 0 ? AdSdkHelper.parseIntOrZero(split[0]) : 0;
            long parseLongOrZero = split.length > 1 ? AdSdkHelper.parseLongOrZero(split[1]) : 0L;
            // A stored block time means the key is blocked. For example, with a block at 10000 and
            // a cooldown of 60000, calls up to 70000 are limited; the first later call stores 0
            // and allows the request.
            if (parseLongOrZero > 0) {
                if (System.currentTimeMillis() > parseLongOrZero + strategyParams.cooldownMs) {
                    putAndPersist(str, "0");
                } else {
                    z = true;
                }
            } else {
                // The limit is strict: with a maxFailCount of 3, a count of 4 blocks and stores
                // "4,now".
                if (parseIntOrZero > strategyParams.maxFailCount) {
                    z = true;
                }
                if (z) {
                    putAndPersist(str, parseIntOrZero + "," + System.currentTimeMillis());
                }
            }
        }
        return z;
    }

    @Override
    public String getStorageKey() {
        return "key_fail";
    }

    @Override
    public void reset() {
        if (!this.initialized) {
            this.initialized = true;
            loadPersisted();
        }
    }

    @Override
    public void record(String str, HashMap hashMap) {
        if (isFlagSet(str)) {
            Object obj = hashMap.get("fillAdSuccess");
            boolean booleanValue = obj instanceof Boolean ? ((Boolean) obj).booleanValue() : false;
            String cachedString = getCachedString(str);
            String[] split = cachedString.isEmpty() ? new String[0] : cachedString.split(",");
            if (booleanValue) {
                putAndPersist(str, "0");
            } else {
                // A failure stores the incremented count without the block time, so "4,10000"
                // becomes "5". The next isLimited then sees no block time and, because 5 is above
                // the limit, blocks again from that moment.
                putAndPersist(str, (split.length > 0 ? AdSdkHelper.parseIntOrZero(split[0]) : 0) + 1 + "");
            }
        }
    }
}
