package com.pelvavik.plugin;

import android.app.Activity;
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
import com.pelvavik.sdk.ads.config.FusionConfig;
import com.pelvavik.sdk.ads.interfaces.FusionAdNative;
import com.pelvavik.sdk.ads.interfaces.IFusionAdSdk;
import com.pelvavik.sdk.ads.interfaces.ILoader;
import com.pelvavik.sdk.ads.interfaces.ValueSet;
import com.pelvavik.server.AdBackendServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowLooper;

import standin.ads.AdNetwork;

import java.io.File;
import java.lang.reflect.InvocationHandler;
import java.lang.reflect.Method;
import java.lang.reflect.Proxy;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * The host's part, as an example: starts the ad back end's stand-in on loopback with the JSON file
 * given (-Dbackend, default ../stubs/ad-backend.json) and stores its URL as the plug-in's base
 * URL, loads the plug-in's entry by name, inits it with a FusionConfig,
 * loads one ad of the format and code id given (-Dformat, -DcodeId), shows it in an activity and
 * prints every callback and error, then what the networks' SDK stand-ins logged. Not a test:
 * surefire runs it only when named with -Dtest.
 */
@RunWith(RobolectricTestRunner.class)
public class ExampleHost {
    /**
     * Reached only by reflection, so this class compiles and runs even when the entry class is
     * absent from the build.
     */
    public static final String ENTRY = "com.pelvavik.plugin.FusionAdSdkImpl";

    /**
     * The Robolectric activity that run builds and that every shown ad view or container is
     * attached to.
     */
    private Activity activity;
    /**
     * Set by any load or error callback and read by the wait loop in run; volatile so a write from
     * another thread is seen by that loop.
     */
    private volatile boolean done;

    @Test
    public void run() throws Exception {
        // Both are read from system properties, with defaults used when none are given.
        int format = Integer.parseInt(System.getProperty("format", "3"));
        String codeId = System.getProperty("codeId", "reward_video");
        activity = Robolectric.buildActivity(Activity.class).setup().get();
        // The JSON file path is relative to the working directory, so the default works only when
        // the parent of that directory holds stubs.
        AdBackendServer backend = new AdBackendServer(new File(System.getProperty("backend", "../stubs/ad-backend.json")), 0);
        // Stored through PrefsCache, the place the plug-in's start reads its base URL from, so it
        // must be written before init.
        new PrefsCache(activity.getApplicationContext()).saveAccount(backend.url());
        print("ad back end at " + backend.url());

        IFusionAdSdk sdk;
        try {
            // The static create method is looked up by name and invoked with a null receiver.
            sdk = (IFusionAdSdk) Class.forName(ENTRY).getMethod("create").invoke(null);
        } catch (ClassNotFoundException e) {
            print("plug-in entry " + ENTRY + " is not in the build (left out until its classes compile)");
            return;
        }
        FusionConfig config = new FusionConfig.Builder()
                .setAppId(System.getProperty("appId", "example-app"))
                .setChannelId(System.getProperty("channelId", "example"))
                .build();
        // Key 1 carries the config; values builds the keyed set the host API takes.
        sdk.init(activity, values(1, config));
        print("init done");

        ILoader loader = sdk.createLoader(activity);
        print("loadAd format=" + format + " codeId=" + codeId);
        // Key 2 carries the ad code and key 3 the listener that receives the result.
        loader.loadAd(format, values(2, new AdCode.Builder().setCodeId(codeId).build(), 3, new HostListener()));
        // waitMs overrides the default wait of 15000 ms.
        long end = System.currentTimeMillis() + Long.getLong("waitMs", 15000L);
        while (!done && System.currentTimeMillis() < end) {
            // Idling runs callbacks posted to the paused main looper; without it a posted callback
            // would never reach HostListener.
            ShadowLooper.idleMainLooper();
            Thread.sleep(50);
        }
        if (!done) {
            print("no answer from the plug-in within the wait");
        }
        // One more idle lets show or interaction callbacks posted after done still run before the
        // logs are printed.
        ShadowLooper.idleMainLooper();
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag(AdNetwork.TAG)) {
            print("network: " + item.msg);
        }
    }

    /**
     * Takes alternating key and value arguments; for example values(2, code, 3, listener) maps 2
     * to code and 3 to listener. A key that is not an Integer throws ClassCastException, an odd
     * count throws ArrayIndexOutOfBoundsException, a repeated key keeps the last value, and
     * objectValue gives null for an absent key.
     */
    private static ValueSet values(Object... pairs) {
        final Map<Integer, Object> map = new HashMap<Integer, Object>();
        for (int i = 0; i < pairs.length; i += 2) {
            map.put((Integer) pairs[i], pairs[i + 1]);
        }
        return new ValueSet() {
            @Override
            public Object objectValue(int key) {
                return map.get(key);
            }
        };
    }

    private static void print(String line) {
        System.out.println("[host] " + line);
    }

    /**
     * Null views are skipped; others are added full width with wrapped height on top of the
     * activity's content.
     */
    private void show(View view) {
        if (view != null) {
            activity.addContentView(view, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT));
            print("ad view shown: " + view);
        }
    }

    /**
     * A null list prints a count of zero and stops; otherwise each item is handled by its runtime
     * type.
     */
    private void showViews(String kind, List ads) {
        print(kind + " loaded: " + (ads == null ? 0 : ads.size()) + " ad(s)");
        if (ads == null) {
            return;
        }
        for (Object ad : ads) {
            if (ad instanceof NativeExpressAd) {
                NativeExpressAd express = (NativeExpressAd) ad;
                express.setAdInteractionListener(new NativeExpressAd.AdInteractionListener() {
                    public void onAdClicked() { print("express onAdClicked"); }
                    public void onAdClose() { print("express onAdClose"); }
                    public void onAdShow() { print("express onAdShow"); }
                });
                // The render listener is set before render is called, so a result reported during
                // render is printed.
                express.setRenderListener(new NativeExpressAd.RenderListener() {
                    public void onRenderFail(View view, int code, String message) { print("express onRenderFail " + code + " " + message); }
                    public void onRenderSuccess(View view, float width, float height) { print("express onRenderSuccess " + width + "x" + height); }
                });
                express.render();
                show(express.getAdView());
            } else if (ad instanceof DrawAd) {
                DrawAd draw = (DrawAd) ad;
                draw.setAdInteractionListener(new DrawAd.AdInteractionListener() {
                    public void onAdClicked() { print("draw onAdClicked"); }
                    public void onAdShow() { print("draw onAdShow"); }
                });
                draw.render();
                show(draw.getAdView());
            } else if (ad instanceof FeedAdDelegate) {
                // The host API names no feed ad type: the host takes the ad's view and hears its events
                FeedAdDelegate feed = (FeedAdDelegate) ad;
                // The proxy stands in for any DrawAdListener method, printing its name and
                // returning null.
                feed.setAdInteractionListener((DrawAdListener) Proxy.newProxyInstance(getClass().getClassLoader(),
                        new Class[]{DrawAdListener.class}, new InvocationHandler() {
                            public Object invoke(Object proxy, Method method, Object[] args) {
                                print("feed " + method.getName());
                                return null;
                            }
                        }));
                show(feed.getAdView());
            } else {
                // Any other item type is only printed.
                print(kind + " item: " + ad);
            }
        }
    }

    /** The host's listener: every load callback of the host API, printed. */
    private class HostListener implements FusionAdNative.SplashAdLoadListener, FusionAdNative.BannerAdLoadListener,
            FusionAdNative.InterstitialAdLoadListener, FusionAdNative.RewardVideoAdLoadListener,
            FusionAdNative.FullScreenVideoAdLoadListener, FusionAdNative.FeedAdLoadListener,
            FusionAdNative.NativeExpressAdLoadListener, FusionAdNative.DrawAdLoadListener,
            FusionAdNative.AdS2STokenListener {

        /**
         * An error also ends the wait, so a failed load does not use up the whole wait.
         */
        @Override
        public void onError(int code, String message) {
            print("onError code=" + code + " message=" + message);
            done = true;
        }

        @Override
        public void onSplashAdLoad(SplashAd ad) {
            print("onSplashAdLoad " + ad);
            ad.setAdInteractionListener(new SplashAd.AdInteractionListener() {
                public void onAdShow() { print("splash onAdShow"); }
                public void onAdExposure() { print("splash onAdExposure"); }
                public void onAdClicked() { print("splash onAdClicked"); }
                public void onAdClose() { print("splash onAdClose"); }
            });
            // A full-size container (-1 is match parent) is added first, and the splash is shown
            // into it.
            FrameLayout container = new FrameLayout(activity);
            activity.addContentView(container, new FrameLayout.LayoutParams(-1, -1));
            ad.showAd(container);
            done = true;
        }

        @Override
        public void onBannerAdLoad(BannerAd ad) {
            print("onBannerAdLoad " + ad);
            ad.setAdInteractionListener(new BannerAd.AdInteractionListener() {
                public void onAdShow() { print("banner onAdShow"); }
                public void onAdClicked() { print("banner onAdClicked"); }
                public void onAdClose() { print("banner onAdClose"); }
            });
            show(ad.getAdView());
            done = true;
        }

        @Override
        public void onInterstitialAdLoad(InterstitialAd ad) {
            print("onInterstitialAdLoad " + ad);
            ad.setAdInteractionListener(new InterstitialAd.AdInteractionListener() {
                public void onAdShow() { print("interstitial onAdShow"); }
                public void onAdClicked() { print("interstitial onAdClicked"); }
                public void onAdClose() { print("interstitial onAdClose"); }
            });
            // These formats are shown by passing the activity, not by adding a view.
            ad.showAd(activity);
            done = true;
        }

        @Override
        public void onRewardVideoAdLoad(RewardVideoAd ad) {
            print("onRewardVideoAdLoad " + ad);
            ad.setAdInteractionListener(new RewardVideoAd.AdInteractionListener() {
                public void onAdShow() { print("reward onAdShow"); }
                public void onAdClose() { print("reward onAdClose"); }
                public void onAdClicked() { print("reward onAdClicked"); }
                public void onReward(String extra) { print("reward onReward " + extra); }
                public void onVideoComplete() { print("reward onVideoComplete"); }
            });
            ad.showAd(activity);
            done = true;
        }

        @Override
        public void onFullScreenVideoAdLoad(FullScreenVideoAd ad) {
            print("onFullScreenVideoAdLoad " + ad);
            ad.setAdInteractionListener(new FullScreenVideoAd.AdInteractionListener() {
                public void onAdShow() { print("full-screen onAdShow"); }
                public void onAdClicked() { print("full-screen onAdClicked"); }
                public void onAdClose() { print("full-screen onAdClose"); }
                public void onFullScreenVideoCached() { print("full-screen onFullScreenVideoCached"); }
                public void onVideoComplete() { print("full-screen onVideoComplete"); }
                public void onVideoSkipped() { print("full-screen onVideoSkipped"); }
            });
            ad.showAd(activity);
            done = true;
        }

        @Override
        public void onFeedAdLoad(List ads) {
            // List formats share showViews; done is set after all items are handled.
            showViews("feed", ads);
            done = true;
        }

        @Override
        public void onNativeExpressAdLoad(List ads) {
            showViews("native express", ads);
            done = true;
        }

        @Override
        public void onDrawAdLoad(List ads) {
            showViews("draw", ads);
            done = true;
        }

        /**
         * A token result needs no view; printing it completes the run.
         */
        @Override
        public void onTokenReceived(String token) {
            print("onTokenReceived " + token);
            done = true;
        }
    }
}
