/*
 * Fills one bidding layer of an ad request, first from ads cached in the shared pool and then from
 * fresh load tasks. execute takes pooled ads for the slot under the pool's write lock, sorts them,
 * and removes the ones it takes. It then fills each taken ad's task fields from the matching layer
 * item and reports the ads to the owner's price reporter. When the cache is short or empty, every
 * layer item is tried once more: a single pooled ad is polled by code id, and a load task is
 * queued when none is found. Results go back through the LevelCallback as onLayerResult or addTask
 * calls.
 */
package com.pelvavik.plugin;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;

public class BiddingAdChain implements FloorPriceCallback {

    public final LevelCallback listener;
    public final AdRequest request;
    public final int layerIndex;
    public final ResultBundle layerConfig;
    public final List<AdItem> layers;

    public BiddingAdChain(AdRequest adRequest, int i, ResultBundle bannerLayer, LevelCallback priceEventListener) {
        listener = priceEventListener;
        request = adRequest;
        layerIndex = i;
        layerConfig = bannerLayer;
        layers = bannerLayer.biddingItems;
    }


    @Override
    public void execute() {
        // A layer with no bidding items has nothing to load, so it reports success straight away
        // and does not touch the pool.
        if (AdSdkHelper.isListEmpty(layers)) {
            listener.onLayerResult(PriceType.BIDDING_PRICE, true);
            return;
        }
        AdPool adPool = Singletons.instance;
        String slotCodeId = request.adSlot.getCodeId();
        int adCountForType = AdSdkHelper.getAdCountForType(request);
        long taskCreateTimestamp = request.session.lastTime.longValue();
        // The lock is held while ads are read from the pool and removed, so no other taker can get
        // the same ads in between. The finally block releases it even when an exception is
        // swallowed. In that case layerCache stays null and the per-item branch below runs.
        adPool.writeLock.lock();
        ChainResult layerCache = null;
        try {
            // The metrics object is cast to MetricsBundle; items gives the slot ids whose caches
            // are pooled together, and count is the number of ads needed.
            Object o = ManagerHolder.manager.getMetrics(slotCodeId);
            if (o != null) {
                boolean bannerLayerCacheEnough = false;
                ArrayList<BiddableAd> layerCache4Slots = new ArrayList();
                List<String> slotIdList = ((MetricsBundle) o).items;
                for (String slotId : slotIdList) {
                    ItemCache itemCache = (ItemCache) adPool.slotMap.get(slotId);
                    if (itemCache != null) {
                        layerCache4Slots.addAll(itemCache.getValidItems(taskCreateTimestamp));
                    }
                }
                // The cache counts as enough only when count is nonzero and met. For example,
                // count 3 with 4 ads gives true, count 0 always gives false, and count 3 with 2
                // ads gives false.
                bannerLayerCacheEnough = layerCache4Slots.size() >= ((MetricsBundle) o).count && ((MetricsBundle) o).count != 0;
                if (layerCache4Slots.size() > 1) {
                    Collections.sort(layerCache4Slots, new PriorityComparator());
                }
                // 取出的缓存广告从池中移除
                if (layerCache4Slots.size() >= adCountForType) {
                    // Only the first adCountForType ads after sorting are removed and used. For
                    // example, with 4 ads and a count of 2, the top 2 are taken and the other 2
                    // stay in the pool.
                    List<BiddableAd> subList = layerCache4Slots.subList(0, adCountForType);
                    Iterator<BiddableAd> subListIterator = subList.iterator();
                    while (subListIterator.hasNext()) {
                        adPool.removeAd((BiddableAd) subListIterator.next());
                    }
                    layerCache = new ChainResult(bannerLayerCacheEnough, subList);
                } else {
                    Iterator allIterator = layerCache4Slots.iterator();
                    while (allIterator.hasNext()) {
                        adPool.removeAd((BiddableAd) allIterator.next());
                    }
                    layerCache = new ChainResult(bannerLayerCacheEnough, layerCache4Slots);
                }
            }
        } catch (Exception exception) {
        } finally {
            adPool.writeLock.unlock();
        }
        if (layerCache != null && layerCache.ads != null && !layerCache.ads.isEmpty()) {
            Iterator iterator = layerCache.ads.iterator();
            while (iterator.hasNext()) {
                BiddableAd biddableAd = (BiddableAd) iterator.next();
                // Finds the layer item whose codeId equals the ad's unionSlotId. If none matches,
                // layerItem is passed as null.
                Iterator layerIterator = layers.iterator();
                AdItem layerItem = null;
                while (layerIterator.hasNext()) {
                    AdItem candidate = (AdItem) layerIterator.next();
                    if (biddableAd.getAdInfo().unionSlotId.equals(candidate.codeId)) {
                        layerItem = candidate;
                        break;
                    }
                }
                AdSdkHelper.fillTaskFields(request, biddableAd.getAdInfo(), PriceType.BIDDING_PRICE, layerItem, layerConfig);
                biddableAd.getAdInfo();
            }
            AdLoadCallback priceReporter = listener.owner.priceReporter;
            if (priceReporter != null) {
                priceReporter.reportAds(layerCache.ads);
            }
            // When the cache is short, each layer item still polls the pool once using the
            // session's lastTime. Every hit is reported and gives its own onLayerResult(false), so
            // one call can report several results.
            if (!layerCache.cacheEnough) {
                iterator = layers.iterator();
                while (iterator.hasNext()) {
                    AdItem adItem = (AdItem) iterator.next();
                    PriceType priceType = PriceType.BIDDING_PRICE;
                    BiddableAd bidAdCache = adPool.pollAd(adItem.codeId, request.session.lastTime.longValue());
                    if (bidAdCache != null) {
                        AdSdkHelper.fillTaskFields(request, bidAdCache.getAdInfo(), priceType, adItem, layerConfig);
                        bidAdCache.getAdInfo();
                        EventReporter2.reportWaterfall("ctrl_bin_climb", new EventParamsBuilder("cache_ad")
                                .put("layer_index", layerIndex)
                                .put("layer_data", adItem.toString()).params, bidAdCache);
                        ArrayList<BiddableAd> localCaches = new ArrayList();
                        localCaches.add(bidAdCache);
                        AdLoadCallback priceReporter2 = listener.owner.priceReporter;
                        if (priceReporter2 != null) {
                            priceReporter2.reportAds(localCaches);
                        }
                        listener.onLayerResult(priceType, false);
                    } else {
                        listener.addTask(AdSdkHelper.buildAdTask(request, priceType, adItem, layerConfig));
                    }
                }
            } else {
                // The shared cache met the count, so the layer finishes as a success and starts no
                // per-item loads.
                listener.onLayerResult(PriceType.BIDDING_PRICE, true);
            }
        } else {
            // Nothing came from the shared cache, so each layer item is handled on its own: a
            // pooled ad for its codeId is used if there is one, and otherwise a bidding load task
            // is added.
            Iterator layerItemIterator = layers.iterator();
            while (layerItemIterator.hasNext()) {
                AdItem adItem2 = (AdItem) layerItemIterator.next();
                PriceType priceType2 = PriceType.BIDDING_PRICE;
                BiddableAd bidAdCache2 = adPool.pollAd(adItem2.codeId, request.session.lastTime.longValue());
                if (bidAdCache2 != null) {
                    AdSdkHelper.fillTaskFields(request, bidAdCache2.getAdInfo(), priceType2, adItem2, layerConfig);
                    bidAdCache2.getAdInfo();
                    EventReporter2.reportWaterfall("ctrl_bin_climb", new EventParamsBuilder("cache_ad")
                            .put("layer_index", layerIndex)
                            .put("layer_data", adItem2.toString()).params, bidAdCache2);
                    ArrayList<BiddableAd> localCaches2 = new ArrayList();
                    localCaches2.add(bidAdCache2);
                    AdLoadCallback priceReporter3 = listener.owner.priceReporter;
                    if (priceReporter3 != null) {
                        priceReporter3.reportAds(localCaches2);
                    }
                    listener.onLayerResult(priceType2, false);
                } else {
                    listener.addTask(AdSdkHelper.buildAdTask(request, priceType2, adItem2, layerConfig));
                }
            }
        }
    }

}
