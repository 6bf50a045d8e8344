/*
 * Tests each ad-network provider adapter under Robolectric. slot() builds an AdContext2 and load()
 * hands it to provider.loadAd with a Dispatcher that records either the ad list or the error code,
 * pumping the main looper until one arrives. showAndClick installs a recording proxy as the host
 * listener, then shows, attaches and clicks the ad the way a host would for its format. It returns
 * the callback names in order, and the tests compare these with expected strings. Bidding reports
 * are read back from ShadowLog, and the own-provider tests serve ads from a local backend and
 * FileServer.
 */
package com.pelvavik.plugin;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.pelvavik.sdk.ads.config.AdCode;
import com.pelvavik.sdk.ads.interfaces.AdListener;
import com.pelvavik.sdk.ads.view.MediaNativeView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowLooper;

import java.lang.reflect.InvocationHandler;
import java.lang.reflect.Method;
import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

/**
 * The ad-network providers against the SDK stand-ins: init, load and show per network and format,
 * no fill and errors, bidding reports.
 */
@RunWith(RobolectricTestRunner.class)
public class NetworkAdaptersTest {
    /**
     * showAndClick picks the entry at format.ordinal(), so entry i must be the listener interface
     * for the format whose ordinal is i. A format with ordinal 8 or more would throw.
     */
    private static final Class[] LISTENERS = {BannerAdListener.class, InterstitialListener.class, ExpressAdListener.class,
            RewardAdListener2.class, NativeAdListener.class, DrawAdListener.class, DrawAdListener2.class, FeedAdListener.class};

    /**
     * A fresh activity is built for every test in setUp.
     */
    private Activity activity;
    /** The native data the host last received through setNativeAd. */
    private NativeAdImpl hostNativeAd;

    /** Takes what a provider hands the flow. */
    static class Dispatcher extends AdLoadDispatcher {
        /**
         * ads stays null and code stays 0 until the provider answers. load() treats both unset as
         * still waiting, so an error code of 0 looks the same as no answer.
         */
        List ads;
        int code;

        Dispatcher(AdContext2 slot) {
            // Only the slot is passed on. The overrides below store the answer without calling
            // super, so nothing reaches the flow.
            super(0, null, slot);
        }

        @Override
        public void dispatchAds(List response) {
            ads = response;
        }

        @Override
        public void dispatchError(int errorCode, String errorMessage) {
            code = errorCode;
        }
    }

    @Before
    public void setUp() {
        activity = Robolectric.buildActivity(Activity.class).setup().get();
        // Clears the log so the bidding test reads only lines written during its own test.
        ShadowLog.clear();
    }

    /**
     * Every slot shares appId 5001, key demo, weight 3000, bidding price and an empty EcpmInfo.
     * The request and slotConfig share one AdCode, and adType becomes the scene code.
     */
    private AdContext2 slot(AdPlatformType platform, AdFormat format, int adType, String slotId) {
        AdContextBuilder builder = new AdContextBuilder();
        AdCode adCode = new AdCode();
        builder.request = new AdRequest(activity, format, adCode);
        builder.slotConfig = new AdConfigWrapper(adCode);
        builder.adFormat = format;
        builder.sceneCode = adType;
        builder.platform = platform;
        builder.codeId = slotId;
        builder.appId = "5001";
        builder.appKey = "demo";
        builder.weight = 3000;
        builder.priceType = PriceType.BIDDING_PRICE;
        builder.ecpmInfo = new EcpmInfo();
        return new AdContext2(builder);
    }

    private Dispatcher load(AdSdkProvider provider, AdPlatformType platform, AdFormat format, int adType, String slotId) throws InterruptedException {
        AdContext2 slot = slot(platform, format, adType, slotId);
        Dispatcher dispatcher = new Dispatcher(slot);
        provider.loadAd(slot, dispatcher);
        // Kuaishou hears its SDK is ready on a worker thread before it requests the ad.
        for (int i = 0; i < 100 && dispatcher.ads == null && dispatcher.code == 0; i++) {
            ShadowLooper.idleMainLooper();
            Thread.sleep(10);
        }
        return dispatcher;
    }

    /** Shows the ad the way the host does for its format, clicks it, lets it play out; returns the host callbacks. */
    private List<String> showAndClick(BaseAdWrapper ad, AdFormat format) {
        final List<String> events = new ArrayList<String>();
        // The proxy implements only the format's listener interface. Every call is recorded by
        // method name in arrival order, and setNativeAd's argument is kept in hostNativeAd for
        // later checks.
        ad.setAdListener((AdListener) Proxy.newProxyInstance(getClass().getClassLoader(), new Class[]{LISTENERS[format.ordinal()]}, new InvocationHandler() {
            @Override
            public Object invoke(Object proxy, Method method, Object[] args) {
                events.add(method.getName());
                if (method.getName().equals("setNativeAd")) {
                    hostNativeAd = (NativeAdImpl) args[0];
                }
                return null;
            }
        }));
        ViewGroup content = (ViewGroup) activity.findViewById(android.R.id.content);
        FrameLayout container = new FrameLayout(activity);
        content.addView(container);
        // Only a splash is given the container; every other format gets null.
        ad.showAd(activity, format == AdFormat.SPLASH ? container : null);
        ad.release();
        // Full-screen formats put their own screen over the activity; the others hand the host a view.
        boolean fullScreen = format == AdFormat.INTERSTITIAL || format == AdFormat.REWARD_VIDEO || format == AdFormat.FULL_SCREEN_VIDEO;
        // A self-rendered feed ad: the host binds its own card through the ad's native data.
        FrameLayout card = format == AdFormat.FEED && ad instanceof ActionButtonAd ? new FrameLayout(activity) : null;
        if (card != null) {
            // The host's card is wrapped in a MediaNativeView and registered with the ad's native
            // data. The card itself is what gets clicked.
            MediaNativeView media = new MediaNativeView(activity, card, card);
            ((ActionButtonAd) ad).nativeAd.registerViewForInteraction(media);
            container.addView(media);
        } else if (!fullScreen && format != AdFormat.SPLASH) {
            // Banner, interaction, draw and feed ads that are not self-rendered hand over
            // getAdView, which the host adds to its container.
            container.addView(ad.getAdView());
        }
        ShadowLooper.idleMainLooper();
        // For a full-screen ad, the click goes to the last child of content, the screen the ad put
        // on top. If the ad added nothing, that child is the container itself. Otherwise the click
        // goes to the container's first child.
        View clickable = card != null ? card : fullScreen ? content.getChildAt(content.getChildCount() - 1) : container.getChildAt(0);
        clickable.performClick();
        // Advances the main looper clock by 20 s, so callbacks scheduled within that time have run
        // before the list is returned.
        ShadowLooper.idleMainLooper(20, TimeUnit.SECONDS);
        return events;
    }

    @Test
    public void eachNetworkInitsThroughItsProviderAndAFailedInitIsNotMarkedReady() {
        // The failing call must come first: the initialized flags are static, and after the
        // successful call a later failure check would still see true.
        new CsjUnionAdapter().initialize(activity, "", "demo");
        assertFalse(CsjInitializer.initialized);
        new CsjUnionAdapter().initialize(activity, "5001", "demo");
        assertTrue(CsjInitializer.initialized);
        new GdtAdapter().initialize(activity, "5001", "demo");
        assertTrue(GdtInitializer.initialized);
        new BaiduUnionAdapter().initialize(activity, "5001", "demo");
        assertTrue(BaiduSdkInitializer.initialized);
        new KuaishouAdapter().initialize(activity, "5001", "demo");
        assertTrue(KsSdkState.initialized);
        new JdUnionAdapter().initialize(activity, "5001", "demo");
        assertTrue(JDUnionInitializer.initialized);
    }

    @Test
    public void eachNetworkLoadsAndShowsEveryFormatItsProviderServes() throws Exception {
        // Each row is the provider, platform, scene code passed as adType, and the expected
        // callback names in order. Rows can share a format and differ only in scene code. The
        // GroMore rows go through CsjUnionAdapter.
        Object[][] cases = {
                {new CsjUnionAdapter(), AdPlatformType.TYPE_CSJ, AdFormat.BANNER, 0, "onAdShow,onAdClicked"},
                {new CsjUnionAdapter(), AdPlatformType.TYPE_CSJ, AdFormat.INTERSTITIAL, 0, "onAdShow,onAdClicked,onAdClose"},
                {new CsjUnionAdapter(), AdPlatformType.TYPE_CSJ, AdFormat.INTERSTITIAL, 6, "onAdShow,onAdClicked,onAdClose"},
                {new CsjUnionAdapter(), AdPlatformType.TYPE_CSJ, AdFormat.INTERACTION, 0, "onAdShow,onRenderSuccess,onAdClicked"},
                {new CsjUnionAdapter(), AdPlatformType.TYPE_GROMORE, AdFormat.REWARD_VIDEO, 0, "onAdShow,onVideoComplete,onReward,onAdClose"},
                {new CsjUnionAdapter(), AdPlatformType.TYPE_CSJ, AdFormat.SPLASH, 0, "onAdShow,onAdClicked,onAdClose"},
                {new CsjUnionAdapter(), AdPlatformType.TYPE_CSJ, AdFormat.DRAW_VIDEO, 1, "onAdShow,onVideoAdStartPlay,onVideoLoad,onRenderSuccess,onAdClicked"},
                {new CsjUnionAdapter(), AdPlatformType.TYPE_CSJ, AdFormat.DRAW_VIDEO, 0, "onAdShow,onAdClicked"},
                {new CsjUnionAdapter(), AdPlatformType.TYPE_CSJ, AdFormat.FULL_SCREEN_VIDEO, 0, "onAdShow,onAdClicked,onVideoComplete,onAdClose"},
                {new CsjUnionAdapter(), AdPlatformType.TYPE_CSJ, AdFormat.FEED, 0, "setNativeAd,onAdShow,onAdClicked"},
                {new CsjUnionAdapter(), AdPlatformType.TYPE_GROMORE, AdFormat.FEED, 0, "setNativeAd,onAdShow,onAdClicked"},
                {new GdtAdapter(), AdPlatformType.TYPE_GDT, AdFormat.BANNER, 0, "onAdShow,onAdClicked"},
                {new GdtAdapter(), AdPlatformType.TYPE_GDT, AdFormat.INTERSTITIAL, 0, "onAdShow,onAdClicked,onAdClose"},
                {new GdtAdapter(), AdPlatformType.TYPE_GDT, AdFormat.REWARD_VIDEO, 0, "onAdShow,onAdClicked,onVideoComplete,onReward,onAdClose"},
                {new GdtAdapter(), AdPlatformType.TYPE_GDT, AdFormat.FULL_SCREEN_VIDEO, 0, "onAdShow,onAdClicked,onAdClose"},
                {new GdtAdapter(), AdPlatformType.TYPE_GDT, AdFormat.INTERACTION, 0, "onAdShow,onRenderSuccess,onAdClicked"},
                {new GdtAdapter(), AdPlatformType.TYPE_GDT, AdFormat.SPLASH, 0, "onAdShow,onAdClicked,onAdClose"},
                {new GdtAdapter(), AdPlatformType.TYPE_GDT, AdFormat.FEED, 0, "setNativeAd,onAdShow,onAdClicked"},
                {new BaiduUnionAdapter(), AdPlatformType.TYPE_BAIDU, AdFormat.FEED, 0, "setNativeAd,onError,onAdShow,onAdClicked"},
                {new BaiduUnionAdapter(), AdPlatformType.TYPE_BAIDU, AdFormat.INTERSTITIAL, 0, "onAdShow,onAdClicked,onAdClose"},
                {new BaiduUnionAdapter(), AdPlatformType.TYPE_BAIDU, AdFormat.INTERACTION, 0, "onAdShow,onRenderSuccess,onAdClicked"},
                {new BaiduUnionAdapter(), AdPlatformType.TYPE_BAIDU, AdFormat.REWARD_VIDEO, 0, "onAdShow,onAdClicked,onVideoComplete,onReward,onAdClose"},
                {new BaiduUnionAdapter(), AdPlatformType.TYPE_BAIDU, AdFormat.SPLASH, 0, "onAdShow,onAdClicked,onAdClose"},
                {new BaiduUnionAdapter(), AdPlatformType.TYPE_BAIDU, AdFormat.DRAW_VIDEO, 0, "onAdShow,onVideoAdStartPlay,onAdClicked,onVideoAdComplete"},
                {new BaiduUnionAdapter(), AdPlatformType.TYPE_BAIDU, AdFormat.FULL_SCREEN_VIDEO, 0, "onAdShow,onAdClicked,onVideoComplete,onAdClose"},
                {new KuaishouAdapter(), AdPlatformType.TYPE_KS, AdFormat.FULL_SCREEN_VIDEO, 0, "onAdShow,onAdClicked,onVideoComplete,onAdClose"},
                {new KuaishouAdapter(), AdPlatformType.TYPE_KS, AdFormat.INTERACTION, 0, "onAdShow,onAdClicked"},
                {new KuaishouAdapter(), AdPlatformType.TYPE_KS, AdFormat.REWARD_VIDEO, 0, "onAdShow,onAdClicked,onVideoComplete,onReward,onAdClose"},
                {new KuaishouAdapter(), AdPlatformType.TYPE_KS, AdFormat.INTERSTITIAL, 0, "onAdShow,onAdClicked,onAdClose"},
                {new KuaishouAdapter(), AdPlatformType.TYPE_KS, AdFormat.SPLASH, 0, "onAdShow,onAdClicked,onAdClose"},
                {new KuaishouAdapter(), AdPlatformType.TYPE_KS, AdFormat.DRAW_VIDEO, 0, "onAdShow,onAdClicked"},
                {new KuaishouAdapter(), AdPlatformType.TYPE_KS, AdFormat.FEED, 0, "setNativeAd,onAdShow,onAdClicked"},
                {new JdUnionAdapter(), AdPlatformType.TYPE_JD, AdFormat.SPLASH, 0, "onAdShow,onAdClicked,onAdClose"},
                {new JdUnionAdapter(), AdPlatformType.TYPE_JD, AdFormat.FEED, 0, "onAdShow,onAdClicked"},
        };
        // Mismatches are collected instead of failing on the first one. Comparing with "" then
        // prints every wrong row at once.
        StringBuilder wrong = new StringBuilder();
        for (Object[] c : cases) {
            AdSdkProvider provider = (AdSdkProvider) c[0];
            AdFormat format = (AdFormat) c[2];
            provider.initialize(activity, "5001", "demo");
            ShadowLooper.idleMainLooper();
            Dispatcher dispatcher = load(provider, (AdPlatformType) c[1], format, (Integer) c[3], "7001");
            String name = c[1] + " " + format + " " + c[3];
            // Only the first ad is shown. A row with no ad yields "no ad, error <code>", which
            // never equals an expected list.
            String events = dispatcher.ads == null ? "no ad, error " + dispatcher.code : String.join(",", showAndClick((BaseAdWrapper) dispatcher.ads.get(0), format));
            if (!events.equals(c[4])) {
                wrong.append(name).append(": ").append(events).append('\n');
            }
        }
        assertEquals("", wrong.toString());
    }

    // A Kuaishou self-rendered feed ad reaches the host with its material; the stand-in's material follows the
    // position id: 7002 a video, 7000 one image, 7001 a group of three
    @Test
    public void kuaishouFeedAdReachesTheHostWithItsImagesVideoAndCreativeType() throws Exception {
        KuaishouAdapter provider = new KuaishouAdapter();
        provider.initialize(activity, "5001", "demo");
        String[] expected = {"7002: type 2, 1 images, 1280x720, video 15 s 1280x720 view",
                "7000: type 1, 1 images, 1280x720, video 0 s 0x0", "7001: type 1, 3 images, 480x320, video 0 s 0x0"};
        for (String line : expected) {
            // The first four characters of each expected line are the position id the ad is loaded
            // for.
            String slotId = line.substring(0, 4);
            showAndClick((BaseAdWrapper) load(provider, AdPlatformType.TYPE_KS, AdFormat.FEED, 0, slotId).ads.get(0), AdFormat.FEED);
            NativeAdImpl data = hostNativeAd;
            // The main image URL must equal the first entry of the image list.
            assertEquals(data.getImageUrls().get(0), data.getImageUrl());
            // The posId extra must be the position id as a Long.
            assertEquals(Long.valueOf(slotId), data.getExtraInfo().get("posId"));
            // " view" is appended only when the ad has both a video view and a video URL.
            assertEquals(line, slotId + ": type " + data.getCreativeType() + ", " + data.getImageUrls().size() + " images, "
                    + data.getWidth() + "x" + data.getHeight() + ", video " + data.getDuration() + " s "
                    + data.getVideoWidth() + "x" + data.getVideoHeight() + (data.getVideoView() != null && data.getVideoUrl() != null ? " view" : ""));
        }
    }

    // The Baidu SDK's reports are taken as it gives them: a feed ad's download follows the SDK's status (paused,
    // then resumed at 0 %), and a reward that the SDK's check refused is not granted
    @Test
    public void baiduDownloadStatusAndRewardCheckComeFromTheSdk() throws Exception {
        BaiduUnionAdapter provider = new BaiduUnionAdapter();
        provider.initialize(activity, "5001", "demo");
        showAndClick((BaseAdWrapper) load(provider, AdPlatformType.TYPE_BAIDU, AdFormat.FEED, 0, "7001").ads.get(0), AdFormat.FEED);
        hostNativeAd.pauseAppDownload();
        hostNativeAd.resumeAppDownload();
        assertEquals(0, hostNativeAd.getProgress());

        // The same provider loads a reward video for position 7001 after the feed checks.
        RewardVideoHolder reward = (RewardVideoHolder) load(provider, AdPlatformType.TYPE_BAIDU, AdFormat.REWARD_VIDEO, 0, "7001").ads.get(0);
        List<String> events = showAndClick(reward, AdFormat.REWARD_VIDEO);
        // The check result arrives after the show on the same reward holder. events is the live
        // list from showAndClick, so the assertion also covers anything this call adds: a refused
        // check must add no callback.
        new BaiduRewardListener(reward, null).onRewardVerify(false);
        assertEquals("onAdShow,onAdClicked,onVideoComplete,onReward,onAdClose", String.join(",", events));
    }

    @Test
    public void aNetworkWithoutAnAdHandsTheWaterfallOnWithAnErrorCode() throws Exception {
        // Each row is the provider, platform, format, position id and expected error code. Empty
        // or non-numeric ids and a Baidu banner, which Baidu does not support, must each end in an
        // error.
        Object[][] cases = {
                {new CsjUnionAdapter(), AdPlatformType.TYPE_CSJ, AdFormat.REWARD_VIDEO, "", 20001},
                {new GdtAdapter(), AdPlatformType.TYPE_GDT, AdFormat.SPLASH, "", 20001},
                {new KuaishouAdapter(), AdPlatformType.TYPE_KS, AdFormat.REWARD_VIDEO, "not-a-number", AdErrorCode.UNION_ADAPTER_ERROR_LOAD_ERROR.code},
                {new BaiduUnionAdapter(), AdPlatformType.TYPE_BAIDU, AdFormat.SPLASH, "", AdErrorCode.UNION_ADAPTER_ERROR_LOAD_ERROR.code},
                {new BaiduUnionAdapter(), AdPlatformType.TYPE_BAIDU, AdFormat.FULL_SCREEN_VIDEO, "", AdErrorCode.UNION_ADAPTER_ERROR_LOAD_AD_FAIL.code},
                {new BaiduUnionAdapter(), AdPlatformType.TYPE_BAIDU, AdFormat.BANNER, "7001", AdErrorCode.UNION_ADAPTER_ERROR_NO_SUPPORT.code},
                {new JdUnionAdapter(), AdPlatformType.TYPE_JD, AdFormat.FEED, "", 20001},
        };
        for (Object[] c : cases) {
            AdSdkProvider provider = (AdSdkProvider) c[0];
            provider.initialize(activity, "5001", "demo");
            // Scene code 0 is used for every row; only the position id differs.
            Dispatcher dispatcher = load(provider, (AdPlatformType) c[1], (AdFormat) c[2], 0, (String) c[3]);
            assertEquals(c[1] + " " + c[2], c[4], dispatcher.code);
        }
    }

    @Test
    public void biddingWinsAndLossesReachTheNetworkWithThePricesAndReason() throws Exception {
        // The same result map goes to every network, and each one writes it in its own form. For
        // example, GDT's win line carries 300 and 200 as expectCostPrice and highestLossPrice.
        Map<String, Object> result = new HashMap<String, Object>();
        result.put("_wPU", 300);
        result.put("_lPU", 200);
        result.put("_wRU", 1);
        result.put("_wADN", 2);
        result.put("eventTime", 1000L);
        Object[][] cases = {
                {new GdtAdapter(), AdPlatformType.TYPE_GDT, AdFormat.SPLASH, "win {expectCostPrice=300, highestLossPrice=200}", "loss {adnId=2, lossReason=1, winPrice=300}"},
                {new BaiduUnionAdapter(), AdPlatformType.TYPE_BAIDU, AdFormat.REWARD_VIDEO, "bidding success 200", "bidding fail |202|"},
                {new KuaishouAdapter(), AdPlatformType.TYPE_KS, AdFormat.REWARD_VIDEO, "win 300 highest loss 200", "loss 2 winEcpm=300 adnType=2 adnName=guangdiantong"},
        };
        for (Object[] c : cases) {
            AdSdkProvider provider = (AdSdkProvider) c[0];
            provider.initialize(activity, "5001", "demo");
            // Success is reported on one loaded ad and failure on a second, freshly loaded ad.
            List ads = load(provider, (AdPlatformType) c[1], (AdFormat) c[2], 0, "7001").ads;
            ((BiddableAd) ads.get(0)).reportBiddingSuccess(result);
            ((BiddableAd) load(provider, (AdPlatformType) c[1], (AdFormat) c[2], 0, "7001").ads.get(0)).reportBiddingFail(result);
            String log = "";
            for (ShadowLog.LogItem item : ShadowLog.getLogsForTag("AdNetworkStandIn")) {
                log += item.msg + "\n";
            }
            // Both the success line and the failure line must appear, each after position id 7001.
            assertTrue(c[1] + " " + log, log.contains("7001 " + c[3]) && log.contains("7001 " + c[4]));
        }
    }

    // The own provider's feed, draw and interstitial formats: the placement's ads come from the back end, reach the
    // flow in their wrappers, and each ad's show and click reach the host through its request
    @Test
    public void ownProviderLoadsFeedDrawAndInterstitialAdsAndForwardsTheirEvents() throws Exception {
        com.pelvavik.server.AdBackendServer backend = Backend.start("{'adx': {'': [{'title': 't'}]}}");
        // The feed ad is loaded through AdxAdapter from the backend started above; the next lines
        // do the same for draw and interstitial.
        Dispatcher feed = load(new AdxAdapter(), AdPlatformType.TYPE_ADX, AdFormat.FEED, 0, "7001");
        assertEquals("setNativeAd,onAdShow,onAdClicked", String.join(",", showAndClick((BaseAdWrapper) feed.ads.get(0), AdFormat.FEED)));
        NativeAdWrapper3 draw = (NativeAdWrapper3) load(new AdxAdapter(), AdPlatformType.TYPE_ADX, AdFormat.DRAW_VIDEO, 0, "7001").ads.get(0);
        List<String> events = showAndClick(draw, AdFormat.DRAW_VIDEO);
        // The click comes from the media frame after showAndClick. events is the live list, so
        // this click is recorded after the render and show.
        draw.mediaHolder.container.performClick();
        assertEquals("onRenderSuccess,onAdShow,onAdClicked", String.join(",", events));
        // The interstitial draws the ad's card in a dialog over the activity
        events = showAndClick((BaseAdWrapper) load(new AdxAdapter(), AdPlatformType.TYPE_ADX, AdFormat.INTERSTITIAL, 0, "7001").ads.get(0), AdFormat.INTERSTITIAL);
        // The latest Robolectric dialog is taken as the interstitial's container. Clicking its
        // content view and then dismissing it yields the click and the close.
        DialogContainer dialog = (DialogContainer) org.robolectric.shadows.ShadowDialog.getLatestDialog();
        dialog.contentView.performClick();
        dialog.dismiss();
        ShadowLooper.idleMainLooper();
        assertEquals("onAdShow,onAdClicked,onAdClose", String.join(",", events));
        backend.stop();
    }

    // The own (ADX) feed ad: the host's card reads the ad's data, and the show and the click reach the host
    @Test
    public void ownFeedAdReportsShowAndClickThroughTheHostCard() {
        AdInfo info = new AdInfo();
        info.adTitle = "Title";
        info.renderState = new StrategyConfig();
        AdxNativeAdData data = new AdxNativeAdData(info);
        // The wrapper is built directly around the data, and AdInteractionHandler links the data's
        // events back to this wrapper.
        NativeAdWrapper5 ad = new NativeAdWrapper5(activity, slot(AdPlatformType.TYPE_ADX, AdFormat.FEED, 0, "7001"), data, null);
        data.setListener(new AdInteractionHandler(ad));
        assertEquals("setNativeAd,onAdShow,onAdClicked", String.join(",", showAndClick(ad, AdFormat.FEED)));
        // The title is read back through the native data the wrapper exposes.
        assertEquals("Title", ad.nativeAd.getTitle());
    }

    // The own (ADX) native card: the ad's texts under its media frame, a video ad's player in the frame; a click on the frame reaches the host
    @Test
    public void ownNativeCardShowsTheAdAndAVideoAdsPlayerAndReportsTheClick() {
        AdInfo info = new AdInfo();
        info.adTitle = "Title";
        info.renderState = new StrategyConfig();
        info.adSubtitle = "Text";
        info.playUrl = "Open";
        info.videoInfo = new VideoInfo();
        info.videoInfo.url = "http://127.0.0.1:1/v.mp4";
        AppGlobals.appContext = activity.getApplicationContext();
        AdxNativeAdData data = new AdxNativeAdData(info);
        NativeAdWrapper3 ad = new NativeAdWrapper3(activity, slot(AdPlatformType.TYPE_ADX, AdFormat.INTERACTION, 0, "7001"), data, null);
        assertEquals("Title", ad.mediaHolder.titleView.getText().toString());
        assertEquals("Text", ad.mediaHolder.descView.getText().toString());
        assertEquals("Open", ad.mediaHolder.actionView.getText().toString());
        // The video player view sits three levels under the media frame.
        assertEquals(ad.mediaHolder.container, data.videoView.getParent().getParent().getParent());
        List<String> events = showAndClick(ad, AdFormat.INTERACTION);
        // The frame is clicked after showAndClick, so the click is recorded after the render and
        // show.
        ad.mediaHolder.container.performClick();
        assertEquals("onRenderSuccess,onAdShow,onAdClicked", String.join(",", events));
    }

    // The own (ADX) splash and native express ad through the provider: the splash's image goes into the
    // host's container, the express ad's card is the host's view; show, click and the splash's close
    // (when its count ends) reach the host
    @Test
    public void ownSplashAndExpressAdLoadThroughTheProviderAndReportToTheHost() throws Exception {
        // The image server serves an 8x6 PNG, and the backend hands out its URL as the ad's image.
        FileServer images = new FileServer();
        java.io.ByteArrayOutputStream png = new java.io.ByteArrayOutputStream();
        android.graphics.Bitmap.createBitmap(8, 6, android.graphics.Bitmap.Config.ARGB_8888).compress(android.graphics.Bitmap.CompressFormat.PNG, 100, png);
        images.files.put("/i.png", png.toByteArray());
        com.pelvavik.server.AdBackendServer backend = Backend.start("{'adx': {'': [{'imageUrl': '" + images.url("/i.png") + "'}]}}");
        AdManager.init(activity.getApplication());
        final Dispatcher dispatcher = load(new AdxAdapter(), AdPlatformType.TYPE_ADX, AdFormat.SPLASH, 0, "7001");
        // The splash can take longer than load()'s wait, so this polls until the ad list arrives.
        FileServer.await(new java.util.concurrent.Callable<Boolean>() {
            @Override
            public Boolean call() {
                return dispatcher.ads != null;
            }
        });
        ExpressInteractionAd ad = (ExpressInteractionAd) dispatcher.ads.get(0);
        List<String> events = showAndClick(ad, AdFormat.SPLASH);
        ((DirectAdLoader) ad.adView).imageView.performClick();
        assertEquals("onAdShow,onAdClose,onAdClicked", String.join(",", events));

        final Dispatcher express = load(new AdxAdapter(), AdPlatformType.TYPE_ADX, AdFormat.INTERACTION, 0, "7001");
        FileServer.await(new java.util.concurrent.Callable<Boolean>() {
            @Override
            public Boolean call() {
                return express.ads != null;
            }
        });
        // Both servers are stopped before the express ad is shown; its show and click must still
        // reach the host.
        backend.stop();
        images.server.stop(0);
        assertEquals("onAdShow,onAdClicked", String.join(",", showAndClick((BaseAdWrapper) express.ads.get(0), AdFormat.INTERACTION)));
    }
}
