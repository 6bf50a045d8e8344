package com.pelvavik.plugin;

import java.util.HashMap;

/**
 * Daily request cap per code id, persisted under "key_rn".
 */
public class RequestCounter extends PersistentCache implements FrequencyStrategy {
    @Override
    public boolean isLimited(String codeId, FrequencyRule rule) {
        setFlag(codeId, rule.requestLimit > 0);
        if (isFlagSet(codeId)) {
            return AdSdkHelper.parseLongOrZero(getCachedString(codeId)) >= rule.requestLimit;
        }
        return false;
    }

    @Override
    public void record(String codeId, HashMap data) {
        if (isFlagSet(codeId)) {
            putAndPersist(codeId, String.valueOf(AdSdkHelper.parseLongOrZero(getCachedString(codeId)) + 1L));
        }
    }

    @Override
    public void reset() {
        loadPersisted();
    }

    @Override
    public String getStorageKey() {
        return "key_rn";
    }
}
