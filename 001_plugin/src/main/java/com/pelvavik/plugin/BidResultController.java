/*
 * Turns a fetched ad configuration into tiered ad lists and hands them to the dispatch listener.
 * parseResponse maps the response's nested extraList into a RequestHolder. cacheResult stores
 * per-slot metrics and an expiry in the shared caches, and isRequestLimited checks the slot's
 * frequency rule. dispatchResult either builds an encoded bidding token or splits the levels into
 * bidding, fixed and floor groups and starts the waterfall. Frequency counting and the frequency
 * check both skip bypassed requests, and the two cache objects are read and written only under
 * their write locks.
 */
package com.pelvavik.plugin;

import android.text.TextUtils;

import com.pelvavik.sdk.ads.interfaces.AdListener;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.concurrent.atomic.AtomicBoolean;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 结果处理控制器：
 * 1. 响应解析与数据模型映射
 * 2. 缓存策略执行
 * 3. 分发结果给分发控制器
 */
public class BidResultController {

    public final AtomicBoolean started = new AtomicBoolean(false);
    // 上下文请求参数
    public final AdRequest request;
    // 分发控制器的回调
    public final ListenerWrapper listener;
    // 广告配置
    public final JSONObject config;

    /**
     * @param request 上下文请求参数
     * @param listener 分发控制器回调
     */
    public BidResultController(AdRequest request, ListenerWrapper listener) {
        this.request = request;
        this.listener = listener;

        // The config is built once from the request here. isRequestLimited uses it to look up the
        // frequency rule.
        this.config = AdSdkHelper.buildRequestJson(request);
        // A creation event tagged with this request is reported for every controller built.
        HashMap<String, String> event = new HashMap<>();
        event.put("subEventName", "create");
        EventReporter2.report("ctrl_res", event, request);

    }

    /**
     * 解析数据
     * @param responseData 请求的广告配置
     * @return 请求实体
     */
    public final RequestHolder parseResponse(AdConfigData responseData) {
        // Returns null for a null response; otherwise the holder always exists, and its items stay
        // null when extraList is missing, empty or throws while being parsed.
        RequestHolder holder = null;
        if (responseData != null) {

            holder = new RequestHolder(responseData);
            List<List<AdItem>> items;
            try {
                JSONArray listsArray = responseData.extraList;
                if (listsArray != null && listsArray.length() != 0) {
                    items = new ArrayList<>();
                    /* 遍历所有层级 */
                    for (int i = 0; i < listsArray.length(); i++) {
                        // One partition per level, kept even when empty, so level indexes match
                        // extraList; entries parseAdItem returns null for are dropped. Example:
                        // [[a,b],null,[c]] becomes [[A,B],[],[C]] when every entry parses.
                        List<AdItem> partition = new ArrayList<>();
                        /* List<广告信息> */
                        JSONArray partitionArray = listsArray.optJSONArray(i);
                        if (partitionArray != null) {
                            for (int j = 0; j < partitionArray.length(); j++) {
                                /* 广告信息 */
                                AdItem info = AdSdkHelper.parseAdItem(partitionArray.optJSONObject(j));
                                if (info != null) {
                                    partition.add(info);
                                }
                            }
                        }
                        items.add(partition);
                    }
                } else {
                    items = null;
                }
            } catch (Exception e) {
                // Any exception discards all levels parsed so far rather than keeping a partial
                // list.
                items = null;
            }
            holder.items = items;
        }
        return holder;
    }

    /**
     * 缓存请求体
     * @param holder 请求结果实体。
     */
    public final void cacheResult(RequestHolder holder) {
        // A null holder leaves both caches untouched.
        if (holder == null) {
            return;
        }

        ReadWriteCache manager = ManagerHolder.manager;
        String codeId = this.request.slot.getCodeId();
        AdConfigData adConfig = holder.request;
        List<List<AdItem>> adList = holder.items;
        // The slot's metrics entry is replaced or removed under the write lock; exceptions are
        // swallowed and the finally block releases the lock.
        manager.writeLock.lock();
        try {
            // A missing config or a timeout of 0 clears the slot's entry instead of caching it.
            if (adConfig == null) {
                manager.entries.remove(codeId);
            } else if (adConfig.timeout == 0) {
                manager.entries.remove(codeId);
            } else {
                MetricsBundle entry = new MetricsBundle();
                entry.ratio = adConfig.ratio;
                entry.count = adConfig.maxSize;

                // The entry keeps ratio, maxSize as count, and the unique items from
                // collectUniqueIds, or an empty list when that returns null.
                List<AdItem> ids = AdSdkHelper.collectUniqueIds(adList);
                if (ids != null) {
                    entry.items.clear();
                    entry.items.addAll(ids);
                } else {
                    List<AdItem> emptyList = new ArrayList<>();
                    entry.items.clear();
                    entry.items.addAll(emptyList);
                }
                manager.entries.put(codeId, entry);
            }
        } catch (Exception unused) {
        } finally {
            manager.writeLock.unlock();
        }

        PriceCache ctrl = PriceCacheHolder.instance;
        String placement = this.request.slot.getCodeId();
        // The expiry comes from the config's startTime; zero or a negative value falls back to the
        // fixed default 86400000.
        long expire = holder.request.startTime;
        if (expire <= 0) {
            expire = 86400000L;
        }
        ctrl.writeLock.lock();
        try {
            ctrl.expireMap.put(placement, expire);
        } catch (Exception e) {
        } finally {
            ctrl.writeLock.unlock();
        }
    }

    /**
     * 频率控制
     * @return 是否频率控制
     */
    public final boolean isRequestLimited() {
        /* 跳过频率控制 */
        if (request.bypass) {
            // Bypassed requests are never limited.
            return false;
        }
        // 获取频率配置
        FrequencyRule setting = (FrequencyRule)ServiceHolder3.instance.getConfig(
                config, FrequencyRule.class, false);
        // No configured rule means no limit; otherwise LimitController decides from this request
        // and the rule.
        return setting != null && AdFrequencyHolder.frequencyManager.isLimited(request, setting);
    }

    /**
     * 分发结果
     * @param holder 请求结果实体。
     */
    public final void dispatchResult(RequestHolder holder) {

        // Bypassed requests are not counted, which matches isRequestLimited skipping the check for
        // them.
        if (!request.bypass) {
            // 记录频次
            // 记录次数
            AdFrequencyHolder.frequencyManager.recordEvent(
                    request.slot.getCodeId(), AdEventType2.REQUEST_NUMBER);
            // 记录间隔时间
            AdFrequencyHolder.frequencyManager.recordEvent(
                    request.slot.getCodeId(), AdEventType2.REQUEST_INTERVAL);
        }

        /* 返回token */
        if (request.format == AdFormat.FROM_BID_TOKEN) {

            // Token mode: the raw config is published on the shared holder, and a JSON object
            // keyed by platform is built from the ADX and GDT items only.
            AdHolder shared = SharedHolder3.shared;
            List<List<AdItem>> adItems = holder.items;
            shared.ad = holder.request;

            String token = "";
            JSONObject tokenJson = new JSONObject();
            // 遍历层级
            for (List<AdItem> items : adItems) {

                // 遍历广告信息
                for (AdItem item : items) {

                    // Items whose platform code maps to any other platform add nothing to the
                    // token.
                    AdPlatformType sdkType = AdPlatformType.fromCode(item.platformCode);

                    // 是否配置竞价参数数据
                    if (sdkType == AdPlatformType.TYPE_ADX
                            || sdkType == AdPlatformType.TYPE_GDT) {

                        // 竞价平台获取广告ID
                        String placementId = item.codeId;
                        // 参数类型
                        AdPlatformType type = sdkType;

                        if (type == AdPlatformType.TYPE_GROMORE) {
                            type = AdPlatformType.TYPE_CSJ;
                        }
                        // Parameters come from the provider registered for the platform in
                        // SharedHolder2. With no provider the item is skipped; a provider
                        // returning null yields an empty object that still gets the common fields.
                        AdSdkProvider sdkProvider = (AdSdkProvider) SharedHolder2.instance.values.get(type);
                        // 获取对应的竞价请求参数
                        JSONObject biddingJson;
                        if (sdkProvider == null) {
                            biddingJson = null;
                        } else {
                            biddingJson = sdkProvider.getConfig(placementId);
                            if (biddingJson == null) {
                                biddingJson = new JSONObject();
                            }
                        }

                        JSONArray array = biddingJson == null ? null : new JSONArray();
                        try {
                            if (array != null) {
                                // ADX items also carry the app id, the item's code id and the
                                // fixed value 310005; every included item gets its platform code
                                // as text and its extra data.
                                if (sdkType == AdPlatformType.TYPE_ADX) {
                                    biddingJson.put(ParamKeys.encodedValueP,
                                            SdkContext.config.getAppId());
                                    biddingJson.put(ParamKeys.encodedValueG, item.codeId);
                                    biddingJson.put(ParamKeys.encodedValueE, String.valueOf(310005));
                                }
                                biddingJson.put(ParamKeys.encodedValueH, item.platformCode + "");
                                biddingJson.put(ParamKeys.encodedValueI, item.extra);
                                array.put(biddingJson);
                            }
                        } catch (JSONException ignored) {
                        }

                        // adObj wraps the one-element parameter array together with the item's
                        // extraInfo.
                        JSONObject adObj = array != null ? new JSONObject() : null;
                        try {
                            if (adObj != null) {
                                adObj.put(ParamKeys.encodedValueF, array);
                                adObj.put(ParamKeys.encodedValueB, item.extraInfo);
                            }
                        } catch (JSONException ignored) {
                        }

                        try {
                            if (adObj != null) {
                                // put replaces any earlier value under the same key, so when
                                // several items share a platform the last one visited is the one
                                // kept.
                                tokenJson.put(sdkType.jsonKey, adObj);

                                String message = "存放token内容:%s" + tokenJson;
                            }
                        } catch (JSONException ignored) {
                        }
                    }
                }
            }

            // 加密
            token = tokenJson.toString();

            // The JSON text goes through TableCodec.encodeString; a null or empty result becomes
            // "" and is handled as a failure below.
            if (!TextUtils.isEmpty(token)) {
                token = TableCodec.encodeString(token);
            }

            if (TextUtils.isEmpty(token)) {
                token = "";
            }

            // An empty token sends SDK_EMPTY_TOKEN to the fill-failed callback and reports
            // token_fail with the level list; with no listener nothing happens.
            if (token.isEmpty()) {
                if (listener != null) {
                    AdErrorCode errorCode = AdErrorCode.SDK_EMPTY_TOKEN;
                    AdFillController.notifyFillFailed(
                            listener.listener, errorCode.code, errorCode.message);

                    EventReporter2.reportWithContext("ctrl_res",
                            new EventParamsBuilder("token_fail").put("wflist", holder.items.toString())
                                    .params, null,
                            request);
                }
            } else {
                if (listener != null) {
                    AdListener adLoadListener = listener.listener.adListener;
                    AdLoadListenerAdapter adapter = new AdLoadListenerAdapter(adLoadListener);
                    final TokenDelivery runnable = new TokenDelivery(adapter, token);
                    // The token is delivered on the main thread only when an app listener exists,
                    // but the wrapper is released and token_success reported either way.
                    if (adLoadListener != null) {
                        MainThread.post(runnable);
                    }
                    listener.listener.release();
                    EventReporter2.reportWithContext("ctrl_res",
                            new EventParamsBuilder("token_success")
                                    .put("wflist", holder.items.toString())
                                    .put("token", token)
                                    .params, null,
                            request);
                }
            }
        } else {

            String slotId = request.slot.getCodeId();
            List<List<AdItem>> items = holder.items;
            // Waterfall mode splits the levels into three index ranges, checking only the first
            // item of the first and last levels. Example with 5 levels, the first starting with
            // bidMode 1 and the last with bidMode 2: highEnd is 1 and midEnd goes 3 then 4, so
            // sliceLists gets 0–1 for bidding, 1–4 for fixed and 4–5 for floor. Without those
            // marks highEnd is 0 and midEnd ends at 5, leaving the floor range 5–5.
            int midEnd = items.size() - 1;
            int lastLevel = items.size() - 1;
            int highEnd;
            // 首层排序标记为头部层级时单独拆出
            if (!items.isEmpty() && !items.get(0).isEmpty()
                    && items.get(0).get(0).bidMode == WF_SORT_ORDER_BAOB) {
                highEnd = 1;
            } else {
                highEnd = 0;
            }
            // 末层排序标记为尾部层级时单独拆出
            if (items.get(lastLevel) != null
                    && !items.get(lastLevel).isEmpty()
                    && items.get(lastLevel).get(0) != null
                    && items.get(lastLevel).get(0).bidMode == WF_SORT_ORDER_GOLD) {
                midEnd = lastLevel - 1;
            }

            BidConfig bidding = new BidConfig();
            bidding.biddingAds.addAll(AdSdkHelper.sliceLists(items, 0, highEnd));
            midEnd++;
            bidding.fixedAds.addAll(AdSdkHelper.sliceLists(items, highEnd, midEnd));
            bidding.floorAds.addAll(AdSdkHelper.sliceLists(items, midEnd, lastLevel + 1));

            int midCount = bidding.fixedAds.size();
            int highCount = bidding.biddingAds.size();
            int lowCount = bidding.floorAds.size();
            AdConfigData adConfig = holder.request;
            int testPrice = adConfig.renderType;
            bidding.config = adConfig;
            // A retryCount of 0 selects ORDER_FIRST; any other value selects SPEED_FIRST.
            if (adConfig.retryCount == 0) {
                bidding.priorityMode = LoadStrategy.ORDER_FIRST;
            } else {
                bidding.priorityMode = LoadStrategy.SPEED_FIRST;
            }

            // The fixed-group level the waterfall starts at; it stays 0 with no fixed levels, no
            // price record, or an exception thrown before it is set.
            int startIndex = 0;
            List<List<AdItem>> candidates = bidding.fixedAds;
            if (!candidates.isEmpty()) {
                try {
                    // 获取缓存价格
                    PriceCache cache = PriceCacheHolder.instance;
                    PriceRecord priceRecord = null;
                    // priceMap is read under the same write lock cacheResult takes for expireMap.
                    cache.writeLock.lock();
                    try {
                        priceRecord = (PriceRecord) cache.priceMap.get(slotId);
                    } catch (Exception e) {
                    } finally {
                        cache.writeLock.unlock();
                    }
                    if (priceRecord != null) {
                        // After a failed price the start moves one level past the index
                        // findFirstBelowPrice returns for historyMaxPrice, clamped to the list.
                        // Example with 4 fixed levels: index 1 gives 2, index 3 gives 4, which is
                        // out of range, so 3, and -1 (not found) gives the last level, 3.
                        if (priceRecord.isFailPrice) {
                            // 缓存的起始位置
                            int lastIndex = AdSdkHelper.findFirstBelowPrice(candidates, priceRecord.historyMaxPrice);
                            // 未找到位置时从最后一层开始
                            if (!candidates.isEmpty() && lastIndex == -1) {
                                startIndex = candidates.size() - 1;
                            } else {
                                startIndex = lastIndex + 1;
                                if (startIndex >= candidates.size()) {
                                    startIndex = lastIndex;
                                }
                                if (startIndex < 0) {
                                    startIndex = 0;
                                }
                            }
                        } else {
                            // 缓存的起始位置
                            int prevIndex = AdSdkHelper.findFirstBelowPrice(candidates, priceRecord.historyMaxPrice);
                            // Otherwise the start moves back by testPrice levels, floored at 0.
                            // Example with 4 levels and testPrice 1: index 2 gives 1, not found
                            // gives 4-1-1 = 2, index 0 gives -1 and so 0.
                            int nextIndex;
                            // 未找到位置时从最后一层开始
                            if (!candidates.isEmpty() && prevIndex == -1) {
                                nextIndex = candidates.size() - 1 - testPrice;
                            } else {
                                nextIndex = prevIndex - testPrice;
                            }
                            startIndex = nextIndex >= 0 ? nextIndex : 0;
                        }
                    }
                } catch (Exception e) {
                }
            }
            // startWaterfall receives the three groups, the priority mode, the config and this
            // start level; with no listener the result is dropped.
            bidding.startLevel = startIndex;
            // 开始请求所有层级的广告数据
            if (listener != null) {
                listener.listener.startWaterfall(bidding);
            }
        }
    }

    /**
     * bidMode values that split off the first level as the bidding group (1) and the last level as
     * the floor group (2).
     */
    private static final int WF_SORT_ORDER_BAOB = 1;
    private static final int WF_SORT_ORDER_GOLD = 2;
}
