package com.pelvavik.plugin;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;

/**
 * One level of the climb: runs its group loaders, asks each item's network provider for ads and
 * closes each price group once all its loads have answered.
 */
public class LevelRequest {
    public final AdRequest context;
    public final int request;
    public final int level;
    public final ResultBundle result;
    public final AdLoadCallback priceReporter;
    public final List<FloorPriceCallback> tasks = new ArrayList();
    public final HashMap pending = new HashMap();
    public final HashSet closed = new HashSet();
    public boolean started = false;

    public LevelRequest(AdRequest context, ResultBundle result, int level, AdLoadCallback priceReporter) {
        this.context = context;
        this.result = result;
        this.request = level;
        this.level = level;
        this.priceReporter = priceReporter;
    }

    public void execute() {
        for (FloorPriceCallback task : tasks) {
            task.execute();
        }
        synchronized (this) {
            started = true;
        }
        // groups whose items all came from the pool have nothing left to wait for
        for (PriceType type : PriceType.values()) {
            if (pendingCount(type) == 0) {
                runPriceType(type);
            }
        }
    }

    public void load(AdContext2 context) {
        PriceType priceType = context.adCallback;
        synchronized (this) {
            pending.put(priceType, Integer.valueOf(pendingCount(priceType) + 1));
        }
        // GroMore items load through the CSJ provider, as the token request does
        AdPlatformType type = context.adSource == AdPlatformType.TYPE_GROMORE ? AdPlatformType.TYPE_CSJ : context.adSource;
        AdSdkProvider provider = (AdSdkProvider) SharedHolder2.instance.values.get(type);
        AdLoadDispatcher dispatcher = new AdLoadDispatcher(level, this, context);
        if (provider == null) {
            AdErrorCode error = AdErrorCode.UNION_ADAPTER_ERROR_LOAD_AD_FAIL;
            dispatcher.dispatchError(error.code, error.message);
            return;
        }
        provider.loadAd(context, dispatcher);
    }

    /**
     * One load of the group has answered, with ads or an error.
     */
    public void proceed(PriceType type) {
        boolean done;
        synchronized (this) {
            int left = pendingCount(type) - 1;
            pending.put(type, Integer.valueOf(left));
            done = started && left <= 0;
        }
        if (done) {
            runPriceType(type);
        }
    }

    public final int pendingCount(PriceType type) {
        Integer count = (Integer) pending.get(type);
        return count == null ? 0 : count.intValue();
    }

    /**
     * Closes a price group of this level once. A closed fixed group moves the climb to the next
     * level.
     */
    public void runPriceType(PriceType type) {
        synchronized (this) {
            if (!closed.add(type)) {
                return;
            }
        }
        priceReporter.onPriceEvent(level, type);
        if (type == PriceType.FIXED_PRICE) {
            priceReporter.manager.applyLevel(level + 1);
        }
    }
}
