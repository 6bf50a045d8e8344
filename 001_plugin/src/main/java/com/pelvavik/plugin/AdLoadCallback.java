/*
 * Receives batches of loaded ads for a BinClimbController and decides when its PricePool is
 * finished. reportAds hands ads that arrive after finishing to Singletons.instance. Otherwise it
 * files floor-price ads apart from the rest, tracks each one, and checks the pool's rule to finish
 * with code 5. onPriceEvent marks price groups done on the controller's AdRequestStats and
 * finishes the pool with code 3 once all three groups are done.
 */
package com.pelvavik.plugin;

import java.util.List;

public class AdLoadCallback {

    public AdLoadCallback(BinClimbController aggregator) {
        this.manager = aggregator;
    }

    /**
     * 处理加载完成的广告
     * @param ads 加载完成的广告
     */
    public void reportAds(List ads) {

        PricePool impl = this.manager.pool;

        try {
            // Locking on the pool's ad list makes the finished check and the inserts one step for
            // concurrent batches.
            synchronized (impl.ads) {

                if (impl.finished.get()) {
                    Singletons.instance.addAll(ads, impl.controller.request.session.lastTime.longValue());

                } else {

                    // 按照底价分别处理
                    for (BiddableAd ad : (List<BiddableAd>) ads) {

                        if (ad.getAdInfo().adCallback == PriceType.FLOOR_PRICE) {

                            ad.getAdInfo();
                            impl.floorPrices.add(ad);

                        } else {

                            impl.add(ad);
                        }

                        impl.track(ad);
                    }

                    // In ORDER_FIRST mode the pool finishes only when the rule is not satisfied.
                    // In any other mode, a minCount of 1 or more finishes it after every batch.
                    if (impl.rule.mode == LoadStrategy.ORDER_FIRST ?
                            !impl.rule.isSatisfied(impl.ads) :
                            impl.rule.minCount >= 1 || !impl.rule.isSatisfied(impl.ads)
                    ) {
                        impl.finish(5);
                    }

                }
            }

        } catch (Exception e) {
        }
    }

    /**
     * @param priority 优先级
     * @param kind 分组类型
     */
    public void onPriceEvent(int priority, PriceType kind) {

        AdRequestStats impl = this.manager.rule;

        switch (kind) {
            case FIXED_PRICE:
                impl.retryCount += priority;

                // The fixed-price group is done once the count reaches 1 + 2 + ... + remainingCount.
                int n = impl.remainingCount;
                int m = 0;
                // For example, remainingCount 3 gives m = 6. A count of 0 or less gives m = 0, so
                // the first event closes the group.
                for (int i = n; i > 0; i--)
                    m += i;
                impl.fEmpty = (impl.retryCount >= m);

                if (impl.fEmpty) {
                    impl.listener.onGroupFinished(PriceType.FIXED_PRICE);
                }
                break;
            case BIDDING_PRICE:
                impl.dEmpty = true;
                impl.listener.onGroupFinished(PriceType.BIDDING_PRICE);
                break;
            case FLOOR_PRICE:
                impl.eEmpty = true;
                impl.listener.onGroupFinished(PriceType.FLOOR_PRICE);
                break;
        }

        // 全部结束了
        if (impl.fEmpty && impl.dEmpty && impl.eEmpty) {
            impl.listener.owner.pool.finish(3);
        }
    }

    public final BinClimbController manager;

}
