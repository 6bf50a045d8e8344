/*
 * Carries one ad request from load to delivery or failure. load() may arm a splash timeout,
 * dispatches a cached config at once when it yields items, reports load_start and then fetches
 * fresh config. startWaterfall() sets up a BinClimbController with its own timer, price pool and
 * stats, and starts it at level 1. dispatchAds() wraps the loaded ads for the request's format and
 * posts the load callback on the main thread. notifyFillFailed() posts an error and reports the
 * failure, and notifyFillResult() feeds the frequency limiter and calls preloadAd for the slot.
 * release() clears the cache entry, the listener and the timer.
 */
package com.pelvavik.plugin;

import android.support.annotation.NonNull;

import com.pelvavik.sdk.ads.interfaces.AdListener;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONObject;

public class AdFillController {
    /**
     * Fixed for the controller's life: its format, slot and session are read by load, release,
     * dispatchAds and the report helpers.
     */
    public final AdRequest request;
    /**
     * Set by startWaterfall and null until then.
     */
    public BinClimbController fillManager;
    /**
     * Null until startWaterfall runs; buildFailTrack reports a null value as isMediaTimeOut true,
     * and notifyFillFailed then skips the ctrl_bin_fill event.
     */
    public BidConfig waterfallConfig;
    /**
     * Receives the load callbacks; once release sets it to null, dispatchAds and notifyFillFailed
     * post nothing.
     */
    public AdListener adListener;
    /**
     * Created only in load, for splash requests with a positive timeout; release cancels it and
     * sets it back to null.
     */
    public CountdownTimer timer = null;

    public AdFillController(AdRequest request) {
        this.request = request;
    }

    /**
     * Posts the error to the listener on the main thread, records the failure in CacheStore under
     * the session's lastTime, and stamps the session with the failure time. For a started
     * waterfall whose config has adHeight 1, it also reports a ctrl_bin_fill event, and then it
     * releases the controller. An exception at any step skips the remaining steps, release
     * included.
     */
    public static void notifyFillFailed(AdFillController work, int ty, String msg) {
        AdLoadListenerAdapter listenerAdapter;
        try {
            listenerAdapter = new AdLoadListenerAdapter(work.adListener);
            ErrorNotifyTask adTask = new ErrorNotifyTask(listenerAdapter, ty, msg);
            if (work.adListener != null) {
                MainThread.post(adTask);
            }
            // lastTime must be set, because unboxing a null throws and the catch then skips the
            // rest.
            CacheStore.instance.record(null, work.request.session.lastTime.longValue(), "", "");
            SessionInfo session = work.request.session;
            session.retryCount = System.currentTimeMillis();

            if (work.adListener != null && work.waterfallConfig != null) {
                // Example: if a media timeout fires before startWaterfall, waterfallConfig is null
                // and no bin-fill event goes out.
                if (work.waterfallConfig.config != null && work.waterfallConfig.config.adHeight == 1) {
                    EventParamsBuilder builder = work.buildFailTrack(ty, msg);
                    EventReporter2.reportWithContext("ctrl_bin_fill", builder.params, null, work.request);
                }
            }

            // Release runs last so the listener checks above still see the reference.
            work.release();
        } catch (Exception e) {
            return;
        }
    }

    /**
     * Arms the splash timeout first so it covers the whole load. Unless the request is limited, it
     * parses a cached config that has a non-empty extraList, caches the parse and dispatches it at
     * once when it has items. It then reports load_start, stamps session.totalBytes with the
     * current time and fetches fresh config.
     */
    public void load() {
        if (request.format == AdFormat.FROM_SPLASH) {
            long timeOut = request.slot.getTimeOut();
            // A timeout of 0 or less leaves timer null, so no media timeout applies.
            if (timeOut > 0) {
                timer = new CountdownTimer();
                timer.schedule(timeOut, new MediaTimeoutCallback(this));
            }
        }
        BidResultController controller = new BidResultController(request, new ListenerWrapper(this));
        if (!controller.isRequestLimited()) {
            // 非缓存不可用状态，如果有缓存配置，先返回缓存，再请求
            AdConfigData adConfigData =
                    (AdConfigData) ServiceHolder3.instance.getConfig(controller.config, AdConfigData.class, false);
            if (adConfigData != null && adConfigData.extraList != null) {
                if (adConfigData.extraList.length() != 0) {
                    final RequestHolder resultHolder = controller.parseResponse(adConfigData);
                    // cacheResult runs even when parseResponse returns null; only a holder with at
                    // least one item is dispatched and marks the controller as started.
                    controller.cacheResult(resultHolder);

                    if (resultHolder != null) {
                        if (resultHolder.items != null && !resultHolder.items.isEmpty()) {
                            controller.started.set(true);
                            controller.dispatchResult(resultHolder);
                        }
                    }
                }
            }
        }
        Map<String, Object> eventData = new HashMap();
        eventData.put("subEventName", "load_start");
        EventReporter2.reportWithContext("", eventData, null, controller.request);
        SessionInfo session = controller.request.session;
        session.totalBytes = System.currentTimeMillis();
        // The fetch runs in every case, also after a cached result was dispatched or when the
        // request is limited.
        ServiceHolder3.instance.fetch(controller.config, AdConfigData.class, new AdLoadCallback6(controller));
    }

    public final void release() {
        FillControllerCache cache = GlobalCache.cache;
        AdRequest req = this.request;
        if (req != null) {
            req.slot.getCodeId();
            Long lastTime = req.session.lastTime;
            cache.writeLock.lock();
            try {
                String key = cache.buildKey(req);
                // slotMap maps a key built from the request to a map of entries keyed by the
                // session's lastTime.
                Map entries = (Map) cache.slotMap.get(key);
                if (entries != null) {
                    entries.remove(lastTime);
                }
            } catch (Exception e) {
            } finally {
                // The lock is released even when building the key or the lookup throws, since
                // those errors are swallowed.
                cache.writeLock.unlock();
            }
        }
        if (this.adListener != null) {
            this.adListener = null;
        }
        if (this.timer != null) {
            this.timer.cancel();
            this.timer = null;
        }
    }

    /**
     * 开始bin climb
     */
    public final void startWaterfall(BidConfig bidConfig) {
        // The config is stored first so notifyFillFailed and buildFailTrack treat the waterfall as
        // started. The climb timer takes its timeout from the config and is armed before the pool
        // and stats exist. applyLevel(1) then begins at the first level.
        this.waterfallConfig = bidConfig;
        BinClimbController climbController = new BinClimbController(this.request, bidConfig, new ListenerWrapper(this));
        this.fillManager = climbController;
        long timeout = climbController.bidConfig.config.timeout;
        climbController.bidder = new CountdownTimer();
        climbController.bidder.schedule(timeout, new ClimbTimeoutTask(climbController));
        climbController.pool = new PricePool(climbController);
        climbController.rule = new AdRequestStats(climbController.bidConfig, new WaterfallCallback(climbController));
        climbController.applyLevel(1);
    }


    /**
     * Cases 0, 1, 3, 4 and 7 wrap only the first ad, while 2, 5 and 6 wrap each ad in the list.
     * Every case posts only when a listener is set. An empty list makes the single-ad cases throw,
     * which the catch swallows, while the list cases post an empty list. An unknown ordinal does
     * nothing.
     */
    public final void dispatchAds(@NonNull List ads) {
        try {
            // the ordinal of the ad format picks the ad wrapper and its load callback
            switch (this.request.format.ordinal()) {
                case 0:
                    AdLoadListenerAdapter listenerAdapter = new AdLoadListenerAdapter(this.adListener);
                    PluginBannerAd bannerAd = new PluginBannerAd((BiddableAd) ads.get(0));
                    AdListener listener = listenerAdapter.listener;
                    BannerLoadTask banTask = new BannerLoadTask(listenerAdapter, bannerAd);
                    if (listener != null) {
                        MainThread.post(banTask);
                    }

                    break;

                case 1:
                    AdLoadListenerAdapter listenerAdapter4 = new AdLoadListenerAdapter(this.adListener);
                    InterstitialAdImpl ad = new InterstitialAdImpl((BiddableAd) ads.get(0));
                    AdListener listener4 = listenerAdapter4.listener;
                    InterstitialLoadNotifier interTask = new InterstitialLoadNotifier(listenerAdapter4, ad);
                    if (listener4 != null) {
                        MainThread.post(interTask);
                    }

                    break;

                case 2:
                    ArrayList natives1 = new ArrayList();
                    for (int i = 0; i < ads.size(); i++) {
                        natives1.add(new NativeExpressAdImpl((BiddableAd) ads.get(i)));
                    }
                    AdLoadListenerAdapter listenerAdapter6 = new AdLoadListenerAdapter(this.adListener);
                    AdListener listener6 = this.adListener;
                    NativeExpressLoadTask nativeTask = new NativeExpressLoadTask(listenerAdapter6, natives1);
                    if (listener6 != null) {
                        MainThread.post(nativeTask);
                    }
                    break;

                case 3:
                    AdLoadListenerAdapter listenerAdapter5 = new AdLoadListenerAdapter(this.adListener);
                    RewardVideoAdImpl2 rewardVideo = new RewardVideoAdImpl2((BiddableAd) ads.get(0));
                    AdListener listener5 = listenerAdapter5.listener;
                    RewardVideoLoadTask rewardTask = new RewardVideoLoadTask(listenerAdapter5, rewardVideo);
                    if (listener5 != null) {
                        MainThread.post(rewardTask);
                    }

                    break;

                case 4:
                    AdLoadListenerAdapter listenerAdapter2 = new AdLoadListenerAdapter(this.adListener);
                    SplashAdImpl splashAd = new SplashAdImpl((BiddableAd) ads.get(0));
                    AdListener listener2 = listenerAdapter2.listener;
                    SplashLoadTask splashTask = new SplashLoadTask(listenerAdapter2, splashAd);
                    if (listener2 != null) {
                        MainThread.post(splashTask);
                    }

                    break;

                case 5:
                    ArrayList natives2 = new ArrayList();
                    for (int i = 0; i < ads.size(); i++) {
                        natives2.add(new FeedAdDelegate((BiddableAd) ads.get(i)));
                    }
                    AdLoadListenerAdapter listenerAdapter7 = new AdLoadListenerAdapter(this.adListener);
                    AdListener listener7 = this.adListener;
                    FeedAdLoadTask feedTask = new FeedAdLoadTask(listenerAdapter7, natives2);
                    if (listener7 != null) {
                        MainThread.post(feedTask);
                    }

                    break;

                case 6:
                    ArrayList drawAds = new ArrayList();
                    for (int i = 0; i < ads.size(); i++) {
                        drawAds.add(new DrawAdImpl((BiddableAd) ads.get(i)));
                    }
                    AdLoadListenerAdapter listenerAdapter8 = new AdLoadListenerAdapter(this.adListener);
                    AdListener listener8 = this.adListener;
                    DrawAdLoadTask drawTask = new DrawAdLoadTask(listenerAdapter8, drawAds);
                    if (listener8 != null) {
                        MainThread.post(drawTask);
                    }
                    break;

                case 7:
                    AdLoadListenerAdapter listenerAdapter3 = new AdLoadListenerAdapter(this.adListener);
                    FullScreenVideoAdAdapter2 fullScreenVideo =
                            new FullScreenVideoAdAdapter2((BiddableAd) ads.get(0));
                    AdListener listener3 = listenerAdapter3.listener;
                    FullScreenVideoLoadTask fullScreenTask = new FullScreenVideoLoadTask(listenerAdapter3, fullScreenVideo);
                    if (listener3 != null) {
                        MainThread.post(fullScreenTask);
                    }

                    break;

                default:
                    break;
            }
        } catch (Exception e) {

        }
    }


    /**
     * Runs unless the request is a preload with no listener left. It records fillAdSuccess for the
     * slot's code id under the FAILED event type's limiter whatever ok is; for example, ok true
     * records {fillAdSuccess: true}. Then, under AdCodeCache's read lock, it looks up the slot by
     * code id and passes it to preloadAd. Preload errors are swallowed and the lock is still
     * released.
     */
    public static void notifyFillResult(AdFillController work, boolean ok) {
        if (!work.request.preload || work.adListener != null) {
            AdEventType2 adEventType = AdEventType2.FAILED;
            LimitController controller = AdFrequencyHolder.frequencyManager;
            String key = work.request.slot.getCodeId();
            Map<String, Object> data = new HashMap();
            data.put("fillAdSuccess", ok);

            FrequencyStrategy limiter = (FrequencyStrategy) controller.limiters.get(adEventType);
            if (limiter != null) {
                // The limiter gets its own copy of the data map.
                limiter.record(key, new HashMap(data));
            }
            AdCodeCache adCodeCache = AdCodeCacheHolder.instance;
            adCodeCache.readLock.lock();
            try {

                AdSlot ad = (AdSlot) adCodeCache.adsByCode.get(work.request.slot.getCodeId());
                if (ad != null) {
                    adCodeCache.preloadAd(ad, work.request.slot);
                }
            } catch (Exception ex) {

            } finally {
                adCodeCache.readLock.unlock();
            }
        }
    }

    /**
     * Builds the fail event: failure holds the code and message, and isMediaTimeOut is true when
     * no waterfall was started. waterfallTrack holds ids from the waterfall's first ad, or is an
     * empty object when there is no waterfall or no such ad.
     */
    public final EventParamsBuilder buildFailTrack(int i, String msg) {
        BidConfig myWaterfall = this.waterfallConfig;
        AdRequest req = this.request;
        JSONObject jObj = new JSONObject();
        AdSdkHelper.putJsonSafe(jObj, "reqFailCode", Integer.valueOf(i));
        AdSdkHelper.putJsonSafe(jObj, "reqFailMsg", msg);

        EventParamsBuilder failMap = new EventParamsBuilder("fail").put("isMediaTimeOut", myWaterfall == null).put("failure", jObj);

        JSONObject jsonWaterfall = new JSONObject();
        if (myWaterfall != null) {
            AdItem firstItem;
            // first item of the first non-empty queue level
            try {
                // Only the first non-empty queue is read, in the order bidding, fixed, floor, and
                // only its level 0. Example: biddingAds = [[], [b]] gives no item even when
                // fixedAds has ads. Any exception also gives no item.
                if (!myWaterfall.biddingAds.isEmpty()) {
                    if (!((List) myWaterfall.biddingAds.get(0)).isEmpty()) {
                        firstItem = (AdItem) ((List) myWaterfall.biddingAds.get(0)).get(0);
                    } else {
                        firstItem = null;
                    }
                } else if (!myWaterfall.fixedAds.isEmpty()) {
                    if (!((List) myWaterfall.fixedAds.get(0)).isEmpty()) {
                        firstItem = (AdItem) ((List) myWaterfall.fixedAds.get(0)).get(0);
                    } else {
                        firstItem = null;
                    }
                } else if (!myWaterfall.floorAds.isEmpty() && !((List) myWaterfall.floorAds.get(0)).isEmpty()) {
                    firstItem = (AdItem) ((List) myWaterfall.floorAds.get(0)).get(0);
                } else {
                    firstItem = null;
                }
            } catch (Exception e) {
                firstItem = null;
            }

            if (firstItem != null) {
                AdSdkHelper.putJsonSafe(jsonWaterfall, "callbackData", firstItem.extraInfo);
                AdSdkHelper.putJsonSafe(jsonWaterfall, "", "");
                // traceId and requestId both carry the session id.
                AdSdkHelper.putJsonSafe(jsonWaterfall, "traceId", req.session.sessionId);
                AdSdkHelper.putJsonSafe(jsonWaterfall, "sourceId", "");
                AdSdkHelper.putJsonSafe(jsonWaterfall, "requestId", req.session.sessionId);
                AdConfigData adConfig = myWaterfall.config;
                if (adConfig != null) {
                    // commonCallback comes from the config's title and is left out when the title
                    // is null.
                    String commonCallback = adConfig.title;
                    if (commonCallback != null) {
                        AdSdkHelper.putJsonSafe(jsonWaterfall, "commonCallback", commonCallback);
                    }
                }

            }
        }
        EventParamsBuilder failMapAll = failMap.put("waterfallTrack", jsonWaterfall);
        return failMapAll;
    }
}
