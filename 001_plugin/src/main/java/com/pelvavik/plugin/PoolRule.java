package com.pelvavik.plugin;

import java.util.List;

/**
 * When the price pool may stop waiting: the load mode and the number of ads the request wants.
 */
public class PoolRule {
    public final LoadStrategy mode;
    public final int minCount;
    public final PricePool pool;

    public PoolRule(LoadStrategy mode, int minCount, PricePool pool) {
        this.mode = mode;
        this.minCount = minCount;
        this.pool = pool;
    }

    /**
     * True while fewer than minCount of the given ads reach the pool's floor price.
     */
    public boolean isSatisfied(List ads) {
        int count = 0;
        for (Object ad : ads) {
            if (((BiddableAd) ad).getAdType() >= pool.minPrice) {
                count++;
            }
        }
        return count < minCount;
    }
}
