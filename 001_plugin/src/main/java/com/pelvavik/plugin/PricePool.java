package com.pelvavik.plugin;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.concurrent.atomic.AtomicBoolean;

/**
 * Collects the ads of one climb. finish ranks them, hands the winners to the fill controller,
 * pools the losers and reports their loss, or fails the fill when there is none.
 * Reasons: 1 media (splash) timeout, 2 climb timeout, 3 all groups done, 4 SPEED_FIRST past
 * level 1, 5 enough ads.
 */
public class PricePool {
    public final List ads = new ArrayList();
    public final List floorPrices = new ArrayList();
    public final List loaded = new ArrayList();
    public double minPrice;
    public final AtomicBoolean finished = new AtomicBoolean(false);
    public final BinClimbController climb;
    public final AdFillController controller;
    public final PoolRule rule;

    public PricePool(BinClimbController climb) {
        this.climb = climb;
        this.controller = climb.callback.listener;
        this.rule = new PoolRule(climb.bidConfig.priorityMode, climb.totalCount, this);
    }

    public void add(BiddableAd ad) {
        ads.add(ad);
    }

    public void track(BiddableAd ad) {
        loaded.add(ad);
    }

    public void finish(int reason) {
        List winners = new ArrayList();
        List losers = new ArrayList();
        synchronized (ads) {
            if (finished.getAndSet(true)) {
                return;
            }
            climb.cancelled.set(true);
            List ranked = new ArrayList(ads.isEmpty() ? floorPrices : ads);
            if (!ads.isEmpty()) {
                losers.addAll(floorPrices);
            }
            if (ranked.size() > 1) {
                Collections.sort(ranked, new PriorityComparator());
            }
            int count = Math.min(climb.totalCount, ranked.size());
            winners.addAll(ranked.subList(0, count));
            losers.addAll(ranked.subList(count, ranked.size()));
        }
        if (climb.bidder != null) {
            climb.bidder.cancel();
        }
        AdRequest request = controller.request;
        HashMap map = new HashMap();
        map.put("subEventName", "finish");
        map.put("reason", Integer.valueOf(reason));
        map.put("loaded", Integer.valueOf(loaded.size()));
        EventReporter2.report("ctrl_bin_climb", map, request);
        if (winners.isEmpty()) {
            AdErrorCode error = reason == 1 ? AdErrorCode.MEDIA_SET_TIMEOUT : AdErrorCode.UNION_ADAPTER_ERROR_NO_FILL;
            // counted before the host hears of it, so its next load already sees the failure
            AdFillController.notifyFillResult(controller, false);
            AdFillController.notifyFillFailed(controller, error.code, error.message);
            return;
        }
        if (controller.timer != null) {
            controller.timer.cancel();
            controller.timer = null;
        }
        BiddableAd best = (BiddableAd) winners.get(0);
        PriceCacheHolder.instance.updatePrice(request.slot.getCodeId(), best.getAdType());
        for (Object loser : losers) {
            HashMap info = new HashMap();
            info.put("winPrice", Integer.valueOf(best.getPrice2()));
            info.put("lossReason", Integer.valueOf(1));
            ((BiddableAd) loser).reportBiddingFail(info);
        }
        Singletons.instance.addAll(losers, request.session.lastTime.longValue());
        if (request.preload && controller.adListener == null) {
            // a preload fills the pool for the next load at this position
            Singletons.instance.addAll(winners, request.session.lastTime.longValue());
            return;
        }
        controller.dispatchAds(winners);
        AdFillController.notifyFillResult(controller, true);
    }
}
