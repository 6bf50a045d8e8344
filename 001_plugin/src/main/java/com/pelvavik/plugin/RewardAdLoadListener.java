package com.pelvavik.plugin;

/**
 * What a RewardAdAdapter's native request reports to: the adapter (item) whose listeners hear the
 * ad's events, and the loader's listener that hears the load's outcome.
 */
public class RewardAdLoadListener {
    public final RewardAdAdapter item;
    public final ResultCallback listener;

    public RewardAdLoadListener(RewardAdAdapter item, ResultCallback listener) {
        this.item = item;
        this.listener = listener;
    }
}
