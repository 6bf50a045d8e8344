/*
 * Counts clicks per key in a PersistentCache and reports when the count reaches the rule's
 * clickLimit. isLimited sets the key's flag from whether the limit is positive, and record only
 * counts flagged keys, so isLimited must run for a key first. Example: with clickLimit 3 and a
 * stored "3", the key is limited.
 */
package com.pelvavik.plugin;

import java.util.HashMap;

public class ClickLimitStrategy extends PersistentCache implements FrequencyStrategy {
    @Override
    public void record(String str, HashMap hashMap) {
        if (this.isFlagSet(str)) {
            this.putAndPersist(str, String.valueOf(AdSdkHelper.parseLongOrZero(getCachedString(str)) + 1L));
        }
    }

    @Override
    public void reset() {
        loadPersisted();
    }

    @Override
    public boolean isLimited(String str, FrequencyRule frequencyRule) {
        this.setFlag(str, frequencyRule.clickLimit > 0);
        if (this.isFlagSet(str)) {
            return AdSdkHelper.parseLongOrZero(getCachedString(str)) >= frequencyRule.clickLimit;
        }
        return false;
    }

    @Override
    public String getStorageKey() {
        return "key_click";
    }
}
