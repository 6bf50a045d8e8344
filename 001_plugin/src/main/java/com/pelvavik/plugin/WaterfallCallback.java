package com.pelvavik.plugin;

import java.util.HashMap;

/**
 * Told by AdLoadCallback when a whole price group of the climb has finished.
 */
public class WaterfallCallback {
    public final BinClimbController owner;

    public WaterfallCallback(BinClimbController owner) {
        this.owner = owner;
    }

    public void onGroupFinished(PriceType priceType) {
        HashMap map = new HashMap();
        map.put("subEventName", "group_finish");
        map.put("group", priceType.name());
        EventReporter2.report("ctrl_bin_climb", map, owner.request);
    }
}
