/*
 * Persisted per-key rate limiting. record stores the current time for a key whose flag is set.
 * isLimited reports whether that stored time plus the rule's duration still lies in the future.
 * reset loads the persisted entries only once per instance, under the storage key key_ril.
 */
package com.pelvavik.plugin;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;

public class RateLimitRecord extends PersistentCache implements FrequencyStrategy {


    public boolean initialized = false;

    @Override
    public void record(String str, HashMap map) {
        if (RateLimitRecord.this.isFlagSet(str)) {

            String recordTime = String.valueOf(System.currentTimeMillis());
            RateLimitRecord.this.putAndPersist(str, recordTime);
        }
    }

    @Override
    public void reset() {
        if (!this.initialized) {
            this.initialized = true;
            loadPersisted();
        }
    }

    @Override
    public boolean isLimited(String str, FrequencyRule strategyParams) {
        boolean disabled = false;
        // Each check sets the key's flag from the rule. A duration of 0 or less clears it, so
        // isLimited returns false and record stops storing times for that key.
        RateLimitRecord.this.setFlag(str, strategyParams.duration > 0);
        if (RateLimitRecord.this.isFlagSet(str)) {
            // Example: with a stored time of 1000, a duration of 60000 and now at 30000, the
            // target is 61000, which lies ahead, so the key is limited.
            long duration = AdSdkHelper.parseLongOrZero(RateLimitRecord.this.getCachedString(str));
            long currentTimeMillis = System.currentTimeMillis();
            long targetTime = duration + strategyParams.duration;
            disabled = currentTimeMillis < targetTime;
            try {
                SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy:MM:dd HH:mm:ss");
                Date date = new Date(targetTime);
                simpleDateFormat.format(date);
            } catch (Exception e) {
                e.printStackTrace();
            }
            try {
                SimpleDateFormat simpleDateFormat2 = new SimpleDateFormat("yyyy:MM:dd HH:mm:ss");
                Date date2 = new Date(currentTimeMillis);
                simpleDateFormat2.format(date2);
            } catch (Exception e2) {
                e2.printStackTrace();
            }
        }
        return disabled;
    }

    @Override
    public String getStorageKey() {
        return "key_ril";
    }
}
