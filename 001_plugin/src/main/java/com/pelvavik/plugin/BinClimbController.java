/*
 * Runs a level-by-level ad load. The constructor fixes the target ad count and reports the ad
 * groups in BidConfig. Each applyLevel call raises the pool's minimum price to that level's top
 * eCPM and works out how many ads are still missing. It then gathers the fixed, bidding and floor
 * items into a ResultBundle and starts a LevelRequest with one loader task per non-empty group.
 * pool and rule start as null and must be assigned before applyLevel runs, since both are used
 * without a null check.
 */
package com.pelvavik.plugin;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.concurrent.atomic.AtomicBoolean;

public class BinClimbController {
    public final BidConfig bidConfig;
    public ListenerWrapper callback;
    public final AdRequest request;
    public final int totalCount;
    public CountdownTimer bidder;
    public int level = 1;
    public PricePool pool = null;
    public AdRequestStats rule = null;
    public final AtomicBoolean cancelled = new AtomicBoolean(false);

    public BinClimbController(AdRequest adRequest, BidConfig bidConfig, ListenerWrapper listenerWrapper) {
        this.request = adRequest;
        this.bidConfig = bidConfig;
        this.callback = listenerWrapper;
        // Target number of ads for the request type; applyLevel subtracts the pooled ads that
        // already meet the new floor.
        this.totalCount = AdSdkHelper.getAdCountForType(adRequest);
        HashMap map2 = new HashMap();
        map2.put("subEventName", "create");
        map2.put("bidding", bidConfig.biddingAds.size() + " detail=" + bidConfig.biddingAds);
        map2.put("fixed", bidConfig.fixedAds.size() + " detail=" + bidConfig.fixedAds);
        map2.put("floor", bidConfig.floorAds.size() + " detail=" + bidConfig.floorAds);
        map2.put("preferenceStrategy", bidConfig.priorityMode.name());
        EventReporter2.report("ctrl_bin_climb", map2, this.request);
    }

    public final void applyLevel(int i) {
        // Levels are 1-based. When the controller is cancelled or i is above rule.remainingCount,
        // nothing happens and the pool is left as it is.
        if (!this.cancelled.get() && i <= this.rule.remainingCount) {
            BidConfig bidConfig = this.bidConfig;
            // Under SPEED_FIRST only level 1 loads; any higher level ends the pool with finish(4)
            // instead.
            if (bidConfig.priorityMode != LoadStrategy.SPEED_FIRST || i <= 1) {
                this.level = i;
                PricePool pool2 = this.pool;
                // The floor is set before the pool is counted, so the count below uses the new
                // price.
                double topEcpm = AdSdkHelper.getTopEcpm(i, bidConfig);
                pool2.minPrice = topEcpm;
                int i2 = this.totalCount;
                PricePool pool3 = this.pool;
                // Count the pooled ads that already reach the new floor price
                int i3 = 0;
                try {
                    // Holds the list's lock while counting; if anything throws, the count stays 0
                    // and the full totalCount is requested.
                    synchronized (pool3.ads) {
                        Iterator it = pool3.ads.iterator();
                        int i4 = 0;
                        while (it.hasNext()) {
                            if (((BiddableAd) it.next()).getAdType() >= pool3.minPrice) {
                                i4++;
                            }
                        }
                        i3 = i4;
                    }
                } catch (Exception unused) {
                }
                // Ads still needed, for example totalCount 3 with one pooled ad at the floor gives
                // 2.
                int i5 = i2 - i3;
                BidConfig bidConfig2 = this.bidConfig;
                // Level i maps to config position startLevel + i - 1, for example startLevel 2 and
                // i 1 give position 2, which is also the only case that loads bidding and floor
                // items.
                int i6 = bidConfig2.startLevel + (i - 1);
                ResultBundle resultBundle = new ResultBundle();
                if (i6 == bidConfig2.startLevel) {
                    for (List<AdItem> list : bidConfig2.biddingAds) {
                        ArrayList arrayList = new ArrayList();
                        for (AdItem adItem : list) {
                            if (!(adItem == null)) {
                                arrayList.add(adItem);
                            }
                        }
                        resultBundle.biddingItems.addAll(arrayList);
                    }
                    for (List<AdItem> list2 : bidConfig2.floorAds) {
                        ArrayList arrayList2 = new ArrayList();
                        for (AdItem adItem2 : list2) {
                            if (!(adItem2 == null)) {
                                arrayList2.add(adItem2);
                            }
                        }
                        resultBundle.floorItems.addAll(arrayList2);
                    }
                }
                // Fixed-price items for this position; maxLevel below is the number of fixed-ad
                // groups.
                resultBundle.items.addAll(AdSdkHelper.getAdsAtPosition(i6, bidConfig2));
                resultBundle.items.size();
                resultBundle.biddingItems.size();
                resultBundle.floorItems.size();
                resultBundle.maxLevel = bidConfig2.fixedAds.size();
                resultBundle.config = bidConfig2.config;
                ArrayList arrayList3 = new ArrayList();
                int i7 = 0;
                // Copies items until the number that Singletons.instance.hasAd reports reaches the
                // needed count. With 2 needed and items A(has), B, C(has), D, the copy is A, B, C
                // and reachedLimit is set.
                for (AdItem adItem3 : resultBundle.items) {
                    arrayList3.add(adItem3);
                    if (Singletons.instance.hasAd(adItem3.codeId)) {
                        i7++;
                        if (i7 >= i5) {
                            resultBundle.reachedLimit = true;
                            break;
                        }
                    }
                }
                // Once any item is already available, the truncated list replaces the items and
                // floor items are dropped; bidding items stay.
                if (i7 > 0) {
                    resultBundle.items.size();
                    resultBundle.biddingItems.size();
                    resultBundle.floorItems.size();
                    resultBundle.items = arrayList3;
                    resultBundle.floorItems.clear();
                }
                // Capping remainingCount at this level makes the guard at the top reject the next
                // level.
                if (resultBundle.reachedLimit) {
                    this.rule.remainingCount = i;
                }
                LevelRequest levelRequest = new LevelRequest(this.request, resultBundle, i, new AdLoadCallback(this));
                // For each price type, an empty group is passed to runPriceType instead of getting
                // a task; execute then starts the queued tasks.
                if (AdSdkHelper.isListEmpty(levelRequest.result.items)) {
                    levelRequest.runPriceType(PriceType.FIXED_PRICE);
                } else {
                    levelRequest.tasks.add(new LayerAdLoader(levelRequest.context, levelRequest.request, levelRequest.result, new LevelCallback(levelRequest)));
                }
                if (AdSdkHelper.isListEmpty(levelRequest.result.biddingItems)) {
                    levelRequest.runPriceType(PriceType.BIDDING_PRICE);
                } else {
                    levelRequest.tasks.add(new BiddingAdChain(levelRequest.context, levelRequest.request, levelRequest.result, new LevelCallback(levelRequest)));
                }
                if (AdSdkHelper.isListEmpty(levelRequest.result.floorItems)) {
                    levelRequest.runPriceType(PriceType.FLOOR_PRICE);
                } else {
                    levelRequest.tasks.add(new FloorPriceTask(levelRequest.context, levelRequest.request, levelRequest.result, new LevelCallback(levelRequest)));
                }
                levelRequest.execute();
                return;
            }
            this.pool.finish(4);
        }
    }
}
