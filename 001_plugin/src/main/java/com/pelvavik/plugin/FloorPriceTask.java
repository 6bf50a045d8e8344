/*
 * Runs the floor-price layer of an ad request. It first tries to serve a cached ad for one of the
 * slot's floor items. If one is found, it fills the request with that ad, reports it and signals
 * the layer finished. Otherwise it queues one load task per floor item on the listener. An empty
 * floor list ends the layer at once.
 */
package com.pelvavik.plugin;

import android.util.Pair;

import java.util.ArrayList;
import java.util.List;

/**
 * 加载底价保底.
 */
public class FloorPriceTask implements FloorPriceCallback {

	public final ResultBundle sourceConfig;
	public final List<AdItem> candidates;
	public final int position;
	public final AdRequest request;
	public final LevelCallback listener;

	public FloorPriceTask(AdRequest request, int i, ResultBundle slotConfig, LevelCallback listener) {
		this.listener = listener;
		this.request = request;
		this.position = i;
		this.sourceConfig = slotConfig;
		this.candidates = slotConfig.floorItems;
	}

	@Override
	public void execute() {
		if (!AdSdkHelper.isListEmpty(candidates)) {
			Pair<BiddableAd, AdItem> pool = null;
			// 尝试直接从缓存中拿
			for (AdItem source : candidates) {
				// The first candidate in list order that has a cached ad wins, and later
				// candidates are not checked.
				if(Singletons.instance.hasAd(source.codeId)) {
					BiddableAd ad = Singletons.instance.pollAd(source.codeId, request.session.lastTime.longValue());
					pool = Pair.create(ad, source);
					break;
				}
			}
			if(pool != null) {
				BiddableAd ad = pool.first;
				AdItem floorSource = pool.second;
				AdSdkHelper.fillTaskFields(request, ad.getAdInfo(), PriceType.FLOOR_PRICE, floorSource, sourceConfig);
				String adSourceName = ad.getAdInfo().adSource.name();
				List<BiddableAd> allItemAds = new ArrayList<>();
				allItemAds.add(ad);
				AdLoadCallback reporter = listener.owner.priceReporter;
				if(reporter != null) {
					reporter.reportAds(allItemAds);
				}

				// 通知出价结束
				listener.onLayerResult(PriceType.FLOOR_PRICE, true);
			}
			else {
				// 下发底价任务
				for (AdItem source : candidates) {
					// On this path no layer result is signalled here.
					listener.addTask(AdSdkHelper.buildAdTask(this.request, PriceType.FLOOR_PRICE, source, sourceConfig));
				}
			}
			// Returning skips the end-of-layer notification below, which is meant only for an
			// empty candidate list.
			return;
		}
		// 通知出价结束
		listener.onLayerResult(PriceType.FLOOR_PRICE, true);
	}
}
