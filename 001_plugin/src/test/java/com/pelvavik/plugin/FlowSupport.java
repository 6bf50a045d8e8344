/*
 * Drives the plug-in's load flow end to end in Robolectric tests. The constructor puts a Network
 * object into SharedHolder2's registry for two platform types. serve and backEnd point the
 * plug-in's requests at an AdBackendServer that answers with the built config, and load hands an
 * AdCode and a Listener to an AdLoader. Listener, FeedEvents and Ad each write callbacks as short
 * strings into the shared events list, which next polls while idle advances the main looper.
 * Network and Ad decide their answers from noFill, held and ecpms, and stop must run after each
 * test to restore the registry from saved and stop the server.
 */
package com.pelvavik.plugin;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.pelvavik.sdk.ads.api.BannerAd;
import com.pelvavik.sdk.ads.api.DrawAd;
import com.pelvavik.sdk.ads.api.FullScreenVideoAd;
import com.pelvavik.sdk.ads.api.InterstitialAd;
import com.pelvavik.sdk.ads.api.NativeExpressAd;
import com.pelvavik.sdk.ads.api.RewardVideoAd;
import com.pelvavik.sdk.ads.api.SplashAd;
import com.pelvavik.sdk.ads.config.AdCode;
import com.pelvavik.sdk.ads.interfaces.FusionAdNative;
import com.pelvavik.sdk.ads.interfaces.ValueSet;
import com.pelvavik.server.AdBackendServer;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.TimeUnit;

import org.json.JSONArray;
import org.json.JSONObject;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowLooper;

import standin.ads.AdNetwork;

/**
 * Test helper: a network provider answering by code id (none* or noFill: no fill; held: kept
 * in late until the test answers), the back end's stand-in serving a waterfall per position, and a
 * host listener writing every callback into events.
 */
public class FlowSupport {
    /**
     * Each callback appends one string, such as "load 101", "show" or "loss 2005". next still
     * scans the list under its own lock, because iterating a synchronized list is not guarded by
     * the list itself.
     */
    public final List<String> events = Collections.synchronizedList(new ArrayList<String>());
    /**
     * Every slot id Network.loadAd was called with, in call order, with duplicates kept.
     */
    public final List<String> asked = Collections.synchronizedList(new ArrayList<String>());
    /**
     * Slot ids that get error 20001 whatever their prefix. Ids beginning with none get that error
     * without being listed.
     */
    public final Set<String> noFill = Collections.synchronizedSet(new HashSet<String>());
    /**
     * Slot ids whose dispatcher is parked in late instead of being answered. The none prefix and
     * noFill are checked first, so they win over this set.
     */
    public final Set<String> held = Collections.synchronizedSet(new HashSet<String>());
    /**
     * A per-slot override for Ad.getEcpm, and an id with no entry falls back to the slot's served
     * price. Unlike the sets above, this map is not synchronized.
     */
    public final Map<String, Integer> ecpms = new HashMap<String, Integer>();
    /**
     * Dispatchers of held slots, kept in arrival order, waiting for the test to answer them.
     */
    public final List<AdLoadDispatcher> late = Collections.synchronizedList(new ArrayList<AdLoadDispatcher>());
    public final Activity activity;
    /**
     * A copy of the registry taken by the field initializer, so it comes before the constructor
     * body overwrites two entries. stop restores exactly this.
     */
    public final Map saved = new HashMap(SharedHolder2.instance.values);
    /**
     * Accumulates one entry per position across serve calls. A later serve adds a position, or
     * replaces one with the same id, without dropping the others, and the whole object is resent
     * each time.
     */
    public final JSONObject getAd = new JSONObject();
    public AdBackendServer backend;

    public FlowSupport() throws Exception {
        AdSdkHelper.appContext = RuntimeEnvironment.getApplication();
        // setup() takes the activity through create, start and resume, so views added later join a
        // resumed window.
        activity = Robolectric.buildActivity(Activity.class).setup().get();
        // Both platform types answer through a fresh Network. Whichever of them a served item
        // names, its loads land in asked and events.
        SharedHolder2.instance.values.put(AdPlatformType.TYPE_CSJ, new Network());
        SharedHolder2.instance.values.put(AdPlatformType.TYPE_GDT, new Network());
    }

    /**
     * Must follow each test. It stops the server if one was started and resets the registry to its
     * pre-construction contents, which drops providers that tests added.
     */
    public void stop() {
        if (backend != null) {
            backend.stop();
        }
        // Clearing before putAll makes sure that entries added after construction do not survive.
        SharedHolder2.instance.values.clear();
        SharedHolder2.instance.values.putAll(saved);
    }

    /**
     * Has the back end's stand-in (at the plug-in's base URL) answer the position's config request
     * with a waterfall for the format, given as levels of "codeId:price[:bidMode[:platform[:scene]]]"
     * (platform CSJ by default; each item names its own app id, app-codeId).
     */
    public void serve(AdFormat format, String posId, String... levels) throws Exception {
        // Each level becomes one JSON array of items. For example, serve(BANNER, "p", "101:50",
        // "102:80:1:4") gives two levels. The first holds code 101 at price 50, bid mode 0,
        // TYPE_CSJ's code, scene "", app id "app-101" and key "key-101". The second holds code 102
        // at price 80, bid mode 1 and platform code 4.
        JSONArray wfList = new JSONArray();
        for (String level : levels) {
            JSONArray items = new JSONArray();
            // Entries within a level are comma-separated. An entry without a price throws
            // ArrayIndexOutOfBoundsException, and a non-numeric field throws
            // NumberFormatException.
            for (String entry : level.split(",")) {
                String[] p = entry.split(":");
                items.put(new JSONObject().put(JsonKeys.CODE_ID, p[0]).put(JsonKeys.PRICE, Integer.parseInt(p[1]))
                        .put(JsonKeys.BID_MODE, p.length > 2 ? Integer.parseInt(p[2]) : 0)
                        .put(ItemKeys.PLATFORM_CODE, p.length > 3 ? Integer.parseInt(p[3]) : AdPlatformType.TYPE_CSJ.code)
                        .put(JsonKeys.SCENE_TYPE, p.length > 4 ? p[4] : "").put(JsonKeys.AD_TYPE, format.name())
                        .put(ItemKeys.APP_ID, "app-" + p[0]).put(ItemKeys.APP_KEY, "key-" + p[0]));
            }
            wfList.put(items);
        }
        // The position's entry carries a fixed pushTime of 1 next to its levels.
        getAd.put(posId, new JSONObject().put("wfConfig", new JSONObject().put("pushTime", 1)).put("wfList", wfList));
        // Every call sends the full getAd map, wrapped under a top-level getAd key.
        backEnd(new JSONObject().put("getAd", getAd).toString());
    }

    // Starts the back end's stand-in with the config (or has it answer with it) and sends the
    // plug-in's requests there
    public void backEnd(String config) throws Exception {
        // The first call starts the server and installs a RequestSender as the plug-in's network
        // client. Later calls only change what the running server answers, and the sender stays
        // pointed at that same server.
        if (backend == null) {
            backend = Backend.start(config);
            RequestSender sender = new RequestSender();
            sender.init(activity, new InitHelper(StatsHolder.instance));
            AdSdkHelper.networkClient = sender;
        } else {
            Backend.answer(backend, config);
        }
    }

    /**
     * format is a numeric AdFormat code, and codeId is whatever id the test serves, such as a
     * position id. The timeout is passed through unchanged, including 0. Results arrive only
     * through events.
     */
    public AdLoader load(int format, final String codeId, final long timeout) {
        AdCode code = new AdCode() {
            public String getCodeId() {
                return codeId;
            }

            public long getTimeOut() {
                return timeout;
            }
        };
        AdLoader loader = new AdLoader(activity);
        // The ValueSet maps key 2 to the AdCode and key 3 to the listener. Because one Listener
        // implements every format's load listener, the same object serves whatever format is
        // requested.
        loader.loadAd(format, values(2, code, 3, new Listener()));
        return loader;
    }

    public String next() {
        return next("");
    }

    /**
     * The first event starting with prefix, once it came (or "nothing" after five seconds).
     */
    public String next(String prefix) {
        // Polls in steps of idle(20) until an event with the prefix exists or five wall-clock
        // seconds pass. Events are never removed, so a second call with the same prefix returns
        // the same first match, and the empty prefix matches the first event of any kind.
        long end = System.currentTimeMillis() + 5000;
        while (System.currentTimeMillis() < end) {
            idle(20);
            synchronized (events) {
                for (String event : events) {
                    if (event.startsWith(prefix)) {
                        return event;
                    }
                }
            }
        }
        // A sentinel rather than an exception, so an assertEquals against an expected event fails
        // showing "nothing" as the actual value.
        return "nothing";
    }

    /**
     * Moves the main thread's clock on by ms and gives the worker threads a moment.
     */
    public void idle(long ms) {
        // Runs the looper tasks that fall due within ms of looper time. The real sleep is capped
        // at 20 ms, so idle(500) moves scheduled time half a second while waiting only 20 ms of
        // wall time.
        ShadowLooper.idleMainLooper(ms, TimeUnit.MILLISECONDS);
        try {
            Thread.sleep(Math.min(ms, 20));
        } catch (InterruptedException e) {
        }
    }

    // What the networks' SDK stand-ins logged, a line each
    public static String networkLog() {
        // Joins the messages in log order, and returns an empty string when nothing was logged
        // under the tag.
        String log = "";
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag(AdNetwork.TAG)) {
            log += item.msg + "\n";
        }
        return log;
    }

    /**
     * pairs alternate an Integer key and its value, so values(2, code, 3, listener) maps 2 to code
     * and 3 to listener. An odd count throws ArrayIndexOutOfBoundsException and a non-Integer key
     * throws ClassCastException. A repeated key keeps its later value, and an absent key reads as
     * null.
     */
    public static ValueSet values(Object... pairs) {
        final Map<Integer, Object> map = new HashMap<Integer, Object>();
        for (int i = 0; i < pairs.length; i += 2) {
            map.put((Integer) pairs[i], pairs[i + 1]);
        }
        return new ValueSet() {
            public Object objectValue(int key) {
                return map.get(key);
            }
        };
    }

    /**
     * Each load callback first logs "load <slot id>", then attaches an interaction listener that
     * logs show, click, close and the like. Finally it shows, renders or attaches the ad so that
     * its callbacks follow. Errors log "error <code>" and tokens log "token <token>".
     */
    public class Listener implements FusionAdNative.RewardVideoAdLoadListener, FusionAdNative.SplashAdLoadListener,
            FusionAdNative.BannerAdLoadListener, FusionAdNative.InterstitialAdLoadListener,
            FusionAdNative.FullScreenVideoAdLoadListener, FusionAdNative.NativeExpressAdLoadListener,
            FusionAdNative.FeedAdLoadListener, FusionAdNative.DrawAdLoadListener, FusionAdNative.AdS2STokenListener {
        public void onError(int code, String message) {
            events.add("error " + code);
        }

        public void onTokenReceived(String token) {
            events.add("token " + token);
        }

        public void onRewardVideoAdLoad(RewardVideoAd ad) {
            loaded(ad);
            ad.setAdInteractionListener(new RewardVideoAd.AdInteractionListener() {
                public void onAdShow() {
                    events.add("show");
                }

                public void onAdClose() {
                    events.add("close");
                }

                public void onAdClicked() {
                    events.add("click");
                }

                public void onReward(String extra) {
                    events.add("reward");
                }

                public void onVideoComplete() {
                    events.add("complete");
                }
            });
            // This call must come after setAdInteractionListener, because the network's Ad fires
            // show, click, reward, end and close from inside showAd.
            ad.showAd(activity);
        }

        public void onSplashAdLoad(SplashAd ad) {
            loaded(ad);
            ((SplashAdImpl) ad).setAdInteractionListener(new SplashAd.AdInteractionListener() {
                public void onAdShow() {
                    events.add("show");
                }

                public void onAdExposure() {
                }

                public void onAdClicked() {
                    events.add("click");
                }

                public void onAdClose() {
                    events.add("close");
                }
            });
            // A full-size container (-1 is MATCH_PARENT) is added to the activity's content,
            // giving the splash a parent on screen to draw into.
            FrameLayout container = new FrameLayout(activity);
            activity.addContentView(container, new FrameLayout.LayoutParams(-1, -1));
            ((SplashAdImpl) ad).showAd(container);
            // the user taps the splash: the own splash's picture takes the tap
            View shown = container.getChildCount() > 0 ? container.getChildAt(0) : null;
            // When the splash's first child is a DirectAdLoader, its picture view gets the click.
            // Any other first child is clicked itself, and an empty container yields null, which
            // click ignores.
            click(shown instanceof DirectAdLoader ? ((DirectAdLoader) shown).imageView : shown);
        }

        public void onBannerAdLoad(BannerAd ad) {
            loaded(ad);
            ad.setAdInteractionListener(new BannerAd.AdInteractionListener() {
                public void onAdShow() {
                    events.add("show");
                }

                public void onAdClicked() {
                    events.add("click");
                }

                public void onAdClose() {
                    events.add("close");
                }
            });
            attach(ad.getAdView());
        }

        public void onInterstitialAdLoad(InterstitialAd ad) {
            loaded(ad);
            ad.setAdInteractionListener(new InterstitialAd.AdInteractionListener() {
                public void onAdShow() {
                    events.add("show");
                }

                public void onAdClicked() {
                    events.add("click");
                }

                public void onAdClose() {
                    events.add("close");
                }
            });
            ad.showAd(activity);
        }

        public void onFullScreenVideoAdLoad(FullScreenVideoAd ad) {
            loaded(ad);
            ad.setAdInteractionListener(new FullScreenVideoAd.AdInteractionListener() {
                public void onAdShow() {
                    events.add("show");
                }

                public void onAdClicked() {
                    events.add("click");
                }

                public void onAdClose() {
                    events.add("close");
                }

                public void onFullScreenVideoCached() {
                }

                public void onVideoComplete() {
                    events.add("complete");
                }

                public void onVideoSkipped() {
                }
            });
            ad.showAd(activity);
        }

        public void onNativeExpressAdLoad(List ads) {
            // Only the first ad in the list is used, so an empty list throws
            // IndexOutOfBoundsException.
            NativeExpressAd ad = (NativeExpressAd) ads.get(0);
            loaded(ad);
            ad.setAdInteractionListener(new NativeExpressAd.AdInteractionListener() {
                public void onAdClicked() {
                    events.add("click");
                }

                public void onAdClose() {
                    events.add("close");
                }

                public void onAdShow() {
                    events.add("show");
                }
            });
            ad.render();
            attach(ad.getAdView());
        }

        public void onDrawAdLoad(List ads) {
            DrawAd ad = (DrawAd) ads.get(0);
            loaded(ad);
            ad.setAdInteractionListener(new DrawAd.AdInteractionListener() {
                public void onAdClicked() {
                    events.add("click");
                }

                public void onAdShow() {
                    events.add("show");
                }
            });
            ad.render();
            attach(ad.getAdView());
        }

        public void onFeedAdLoad(List ads) {
            // Feed ads arrive as a FeedAdDelegate and report through FeedEvents, a DrawAdListener,
            // instead of an anonymous per-format listener.
            FeedAdDelegate ad = (FeedAdDelegate) ads.get(0);
            loaded(ad);
            ad.setAdInteractionListener(new FeedEvents());
            attach(ad.getAdView());
        }

        private void loaded(Object ad) {
            // Every ad handed over must be a TrackedAdProxy, or the cast fails. The logged id is
            // the wrapped ad's unionSlotId, which tests compare with a served code id such as 101.
            events.add("load " + ((TrackedAdProxy) ad).ad.getAdInfo().unionSlotId);
        }

        // the host puts the ad's view on screen and the user taps it
        private void attach(View view) {
            // A view already in a hierarchy, such as the splash container, is left where it is.
            // Any other view is added at full width with height -2 (WRAP_CONTENT), and a null view
            // is neither added nor clicked.
            if (view != null && view.getParent() == null) {
                activity.addContentView(view, new FrameLayout.LayoutParams(-1, -2));
            }
            click(view);
        }

        private void click(View view) {
            if (view != null) {
                // performClick runs the view's click listener directly, with no touch event, so
                // the click carries no touch position.
                view.performClick();
            }
        }
    }

    /**
     * The host's side of a feed ad: shows and clicks recorded, the video and status events left.
     */
    public class FeedEvents implements DrawAdListener {
        public void onAdShow() {
            events.add("show");
        }

        public void onAdClicked() {
            events.add("click");
        }

        /**
         * The video and status callbacks are accepted and ignored.
         */
        public void onVideoLoad() {
        }

        public void onVideoStart() {
        }

        public void onVideoPause() {
        }

        public void onVideoResume() {
        }

        public void onVideoStop() {
        }

        public void onVideoClicked() {
        }

        public void onVideoComplete() {
        }

        public void onVideoError(int code, String message) {
        }

        public void setNativeAd(NativeAdImpl adImpl) {
        }

        public void onStatusChanged() {
        }

        public void onError(int code, String message) {
        }
    }

    /**
     * Registered under two platform types, yet getAdType reports TYPE_CSJ for both. initialize
     * does nothing, and getConfig returns a new empty object for any key.
     */
    public class Network implements AdSdkProvider {
        public String getProviderName() {
            return "test";
        }

        public AdPlatformType getAdType() {
            return AdPlatformType.TYPE_CSJ;
        }

        public void initialize(Context context, String appId, String appKey) {
        }

        public JSONObject getConfig(String key) {
            return new JSONObject();
        }

        /**
         * Answers synchronously on the calling thread, checking in this order. A none-prefixed or
         * noFill id gets dispatchError(20001), a held id has its dispatcher kept in late, and any
         * other id gets one Ad built from the context. For example, with held = {"7"}, "none7"
         * fails, "7" waits and "8" loads.
         */
        public void loadAd(AdContext2 context, AdLoadDispatcher dispatcher) {
            String id = context.unionSlotId;
            asked.add(id);
            if (id.startsWith("none") || noFill.contains(id)) {
                dispatcher.dispatchError(20001, "no fill");
            } else if (held.contains(id)) {
                // Nothing is dispatched now. The test later takes this dispatcher from late and
                // calls dispatchAds or dispatchError on it.
                late.add(dispatcher);
            } else {
                List ads = new ArrayList();
                ads.add(new Ad(context));
                dispatcher.dispatchAds(ads);
            }
        }
    }

    /**
     * The network's ad: shown, it plays at once and reports show, click, reward, end and close.
     */
    public class Ad extends BaseAdWrapper {
        public Ad(AdContext2 slot) {
            // Built on the enclosing FlowSupport's activity, so each Ad belongs to the instance
            // whose Network created it.
            super(activity, slot);
        }

        public void onBiddingResult(Boolean isSuccess, Map map) {
            // Logs "loss <slot id>" on every bidding result, whether isSuccess is true, false or
            // null.
            events.add("loss " + slotInfo.unionSlotId);
        }

        public int getEcpm() {
            Integer ecpm = ecpms.get(slotInfo.unionSlotId);
            // An ecpms entry overrides the served price. For example, an item served at 300 with
            // ecpms {"2005": 500} reports 500, and without the entry it reports 300.
            return ecpm == null ? slotInfo.price : ecpm.intValue();
        }

        public int getInteractionType() {
            return 0;
        }

        @Override
        public void showAd(Activity activity, ViewGroup viewGroup) {
            // super.showAd runs first. The five callbacks then fire synchronously on the caller's
            // thread in a fixed order: show, click, reward with an empty extra, video complete,
            // close.
            super.showAd(activity, viewGroup);
            listenerHolder.onAdShow();
            listenerHolder.onAdClicked();
            listenerHolder.onReward("");
            listenerHolder.onVideoComplete();
            listenerHolder.onAdClosed();
        }

        @Override
        public View getAdView() {
            // The view that hosts attach and click is the container field inherited from
            // BaseAdWrapper.
            return container;
        }
    }
}
