package com.pelvavik.plugin;

/**
 * Hands the results of one group loader back to its level.
 */
public class LevelCallback {
    public final LevelRequest owner;

    public LevelCallback(LevelRequest owner) {
        this.owner = owner;
    }

    /**
     * finished=true closes the group at once; false only tells a result came from the pool.
     */
    public void onLayerResult(PriceType priceType, boolean finished) {
        if (finished) {
            owner.runPriceType(priceType);
        }
    }

    public void addTask(AdContext2 context) {
        owner.load(context);
    }
}
