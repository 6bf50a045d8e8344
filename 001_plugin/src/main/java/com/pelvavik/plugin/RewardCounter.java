/*
 * Reward counter per code id, persisted under key_reward. isLimited turns counting on when the
 * rule's rewardLimit is positive, then reports whether the stored count has reached it; with a
 * limit of 3, counts 0 to 2 pass. record adds one to the count only while counting is on. reset
 * calls loadPersisted.
 */
package com.pelvavik.plugin;

import java.util.HashMap;

public class RewardCounter extends PersistentCache implements FrequencyStrategy {
    @Override
    public String getStorageKey() {
        return "key_reward";
    }

    @Override
    public void record(String codeId, HashMap adElement) {
        if (!isFlagSet(codeId)) {
            return;
        }
        long count = AdSdkHelper.parseLongOrZero(getCachedString(codeId));
        putAndPersist(codeId, String.valueOf(++count));
    }

    @Override
    public void reset() {
        loadPersisted();
    }

    @Override
    public boolean isLimited(String codeId, FrequencyRule rewardFrequency) {
        boolean isRewarded = false;
        setFlag(codeId, rewardFrequency.rewardLimit > 0);
        if (isFlagSet(codeId)) {
            long count = AdSdkHelper.parseLongOrZero(getCachedString(codeId));
            if (count >= rewardFrequency.rewardLimit) {
                isRewarded = true;
            }
        }
        return isRewarded;
    }
}
