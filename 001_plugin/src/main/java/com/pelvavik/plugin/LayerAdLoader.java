/*
 * Runs one waterfall layer. For each AdItem it first asks Singletons for a cached ad by the item's
 * codeId and the session's lastTime. If none is cached, it queues a new load task through the
 * LevelCallback. A cache hit is filled with the request and layer fields and reported as a
 * waterfall event with the layer index and item. The hit is also sent to the owner's priceReporter
 * when one is set, and signalled to the callback as a fixed-price result.
 */
package com.pelvavik.plugin;

import java.util.ArrayList;
import java.util.List;

/* 分层级的广告加载器 */
public class LayerAdLoader implements FloorPriceCallback {
    public final LevelCallback callback;
    public final AdRequest request;
    public final int layerIndex;
    public final ResultBundle layerData;
    public List adList;

    public LayerAdLoader(AdRequest request, int layerIndex, ResultBundle layerData, LevelCallback callback) {
        this.callback = callback;
        this.request = request;
        this.layerIndex = layerIndex;
        this.layerData = layerData;
        this.adList = layerData.items;
    }

    @Override
    public void execute() {
        if (AdSdkHelper.isListEmpty(this.adList)) {
            // With nothing to load, the layer finishes at once. The true flag marks this case,
            // while each cache hit below passes false.
            this.callback.onLayerResult(PriceType.FIXED_PRICE, true);
            return;
        }

        for (Object object : this.adList) {
            AdItem item = (AdItem)object;
            PriceType priceType = PriceType.FIXED_PRICE;
            // The session's lastTime is unboxed here and must not be null.
            BiddableAd ad = Singletons.instance.pollAd(item.codeId, request.session.lastTime.longValue());
            if (ad != null) {
                AdSdkHelper.fillTaskFields(request, ad.getAdInfo(), priceType, item, layerData);
                ad.getAdInfo();
                EventReporter2.reportWaterfall("ctrl_bin_climb", new EventParamsBuilder("cache_ad").put("layer_index", Integer.valueOf(this.layerIndex)).put("layer_data", item.toString()).params, ad);
                ArrayList arrayList = new ArrayList();
                arrayList.add(ad);
                AdLoadCallback callback = this.callback.owner.priceReporter;
                if (callback != null) {
                    callback.reportAds(arrayList);
                }
                // This runs once per cache hit, so a layer with two cached items signals its
                // result twice, once for each.
                this.callback.onLayerResult(priceType, false);
            } else {
                // A cache miss adds a task instead of signalling a result, and the loop goes on to
                // the next item.
                this.callback.addTask(AdSdkHelper.buildAdTask(request, priceType, item, layerData));
            }
        }
    }
}
