/*
 * Counts ad exposures per key in a persisted cache stored under key_exposure. isLimited flags a
 * key only when its rule's showLimit is positive, and reports a limit once the count reaches that
 * value. record increments only flagged keys. Example: showLimit 3 with a count of 3 is limited.
 */
package com.pelvavik.plugin;

import java.util.HashMap;

public class ExposureLimit extends PersistentCache implements FrequencyStrategy {
    @Override
    public void record(String str, HashMap hashMap) {
        if (isFlagSet(str)) {
            putAndPersist(str, String.valueOf(AdSdkHelper.parseLongOrZero(getCachedString(str)) + 1));
        }
    }

    @Override
    public void reset() {
        loadPersisted();
    }

    @Override
    public boolean isLimited(String str, FrequencyRule frequencyRule) {
        setFlag(str, frequencyRule.showLimit > 0);
        if (isFlagSet(str)) {
            return AdSdkHelper.parseLongOrZero(getCachedString(str)) >= frequencyRule.showLimit;
        }
        return false;
    }

    @Override
    public String getStorageKey() {
        return "key_exposure";
    }
}
