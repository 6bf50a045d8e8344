/*
 * Robolectric tests that drive the plug-in's own-ad path end to end against local HTTP servers and
 * assert on the tracking requests it sends. Before each test a JDK HttpServer is bound to a free
 * loopback port, and every request URI it receives is pushed into a queue. A test can then read
 * pings in arrival order with a timeout, and can prove silence by polling and getting nothing.
 * Helpers build an AdEventTracker over a synthetic AdInfo whose tracking URLs point at that
 * server, fetch ads from an AdBackendServer through AdRequestTask, replay recorded intents into
 * ProxyActivity and make a URI resolvable in the shadow package manager. Several tests write
 * static state (the app context, the SDK's current URL, activity callbacks, the sensor monitor and
 * the ad service holder) that later tests see.
 */
package com.pelvavik.plugin;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.net.Uri;

import android.hardware.Sensor;
import android.hardware.SensorManager;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;

import com.pelvavik.sdk.ads.view.ProxyActivity;
import com.pelvavik.server.AdBackendServer;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;
import com.sun.net.httpserver.HttpServer;

import java.io.File;
import java.net.InetSocketAddress;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.SensorEventBuilder;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowSensor;
import org.robolectric.shadows.ShadowSensorManager;

@RunWith(RobolectricTestRunner.class)
public class OwnAdTest {
    /**
     * A new server and a new queue exist for each test, since JUnit builds a fresh instance per
     * test method; the server is stopped after each one.
     */
    private HttpServer server;
    /**
     * Written by the server's handler thread and read by the test thread, which is why a blocking
     * queue is used: poll with a timeout waits for a ping instead of racing it.
     */
    private final LinkedBlockingQueue<String> pings = new LinkedBlockingQueue<>();
    /**
     * Scheme, loopback host and the port the system chose, with no trailing slash; helpers append
     * paths that start with "/".
     */
    private String base;

    @Before
    public void setUp() throws Exception {
        // Port 0 asks the system for any free port, and a backlog of 0 leaves the queue length to
        // the system default.
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        // The single root context matches every path, so any tracking URL under base is recorded.
        server.createContext("/", new HttpHandler() {
            @Override
            public void handle(HttpExchange exchange) throws java.io.IOException {
                // Only the request URI is kept, which here is the path with its query, e.g.
                // "/imp?p=250&s=st9"; host and port never appear in assertions.
                pings.add(exchange.getRequestURI().toString());
                // A length of -1 sends a 200 with no body; closing the exchange then ends the
                // response so the client's request completes.
                exchange.sendResponseHeaders(200, -1);
                exchange.close();
            }
        });
        server.start();
        base = "http://127.0.0.1:" + server.getAddress().getPort();
        // Set before any test code runs, so plug-in code reading this static gets the application
        // of the current Robolectric environment.
        AppGlobals.appContext = RuntimeEnvironment.getApplication();
    }

    @After
    public void tearDown() {
        // A delay of 0 stops the server at once without waiting for open exchanges.
        server.stop(0);
    }

    /**
     * Builds a tracker over a fresh AdInfo from alternating event-key and path arguments. For
     * example, tracker("click", "/clk") gives one TrackingEvent keyed "click" whose only URL is
     * base + "/clk". An odd number of arguments throws ArrayIndexOutOfBoundsException on the
     * missing path, and no arguments give an empty tag map.
     */
    private AdEventTracker tracker(String... eventAndUrl) {
        AdInfo ad = new AdInfo();
        // createTime 250 and strategy id "st9" are the values the first test expects back in its
        // __WIN_PRICE__ and __STRAID__ macros.
        ad.createTime = 250;
        ad.renderState = new StrategyConfig();
        ad.renderState.straId = "st9";
        ad.tagMap = new HashMap();
        for (int i = 0; i < eventAndUrl.length; i += 2) {
            TrackingEvent event = new TrackingEvent();
            event.key = eventAndUrl[i];
            // Copied into an ArrayList because Arrays.asList returns a fixed-size list.
            event.urlList = new ArrayList(Arrays.asList(base + eventAndUrl[i + 1]));
            ad.tagMap.put(event.key, event);
        }
        // A new ClickRecord starts with default coordinates and times; tests that need click
        // values set them on tracker.clickRecord.
        return new AdEventTracker(ad, new ClickRecord());
    }

    /**
     * Waits up to 5 seconds for the next request and returns null on timeout, so a missing ping
     * fails an assertEquals instead of hanging the test.
     */
    private String ping() throws InterruptedException {
        return pings.poll(5, TimeUnit.SECONDS);
    }

    // The placement's own ads as the back end answers the own-ad request (or the plug-in's no-ad code)
    private List<Object> request(AdBackendServer backend, String placement) {
        // Points the SDK's current URL at the stub back end; this is a static setting and it stays
        // after the request.
        SdkInitializer.instance.sdkConfig.currentUrl = backend.url();
        final List<Object> results = new ArrayList<>();
        AdConfig config = new AdConfig();
        // The placement id travels in the config's extra field.
        config.extra = placement;
        // Both outcomes land in the same list, ads as their objects and a failure as its Integer
        // code, so a caller tells them apart by type.
        new AdRequestTask(config, new AdLoadCallback3() {
            @Override
            public void onLoadSuccess(List ads) {
                results.addAll(ads);
            }

            @Override
            public void onLoadError(int errorCode, String errorMessage) {
                results.add(errorCode);
            }
        }).start();
        // The list is returned right after the main looper is idled, so callers rely on the
        // callback having run by then; otherwise they get an empty list.
        shadowOf(Looper.getMainLooper()).idle();
        return results;
    }

    // The served ad's impression, click and quartile pings reach the server with their macros
    // filled, each once
    @Test
    public void trackingPingsCarryTheirMacros() throws Exception {
        // Single-quoted JSON for one ad on placement p1 with three tracking tags; every "B/" is
        // replaced by base + "/" so the served tracking URLs point at the recording server.
        AdBackendServer backend = Backend.start(("{'adx': {'p1': [{'tags': ["
                + "{'tagName': 'impression', 'tagValues': ['B/imp?p=__WIN_PRICE__&s=__STRAID__']},"
                + "{'tagName': 'click', 'tagValues': ['B/clk?x=__DOWN_X__&y=__UP_Y__&shake=__SHAKE__']},"
                + "{'tagName': 'video_first_quartile', 'tagValues': ['B/q1?t=__PROGRESS__']}]}]}}").replace("B/", base + "/"));
        // A failed request would put an Integer here, and this cast would throw
        // ClassCastException.
        AdInfo ad = (AdInfo) request(backend, "p1").get(0);
        backend.stop();
        // Fixed after parsing so the expected impression ping is exactly p=250 and s=st9.
        ad.createTime = 250;
        ad.renderState.straId = "st9";
        AdEventTracker tracker = new AdEventTracker(ad, new ClickRecord());
        // The down X and up Y come back as x=12 and y=34 in the click ping; with no shake,
        // __SHAKE__ is filled as 0.
        tracker.clickRecord.downTime = 1000;
        tracker.clickRecord.downX = 12;
        tracker.clickRecord.upY = 34;
        tracker.reportImpression();
        assertEquals("/imp?p=250&s=st9", ping());
        // Two clicks but one expected ping; the empty poll at the end confirms the second click
        // sent nothing.
        tracker.reportClick();
        tracker.reportClick();
        assertEquals("/clk?x=12&y=34&shake=0", ping());
        // 8000 of 30000 is past a quarter (7500), so the first-quartile ping fires with t=8, that
        // is 8000 divided by 1000. The update to 9000 is still below half and must not resend it.
        tracker.updateProgress(8000, 30000);
        tracker.updateProgress(9000, 30000);
        assertEquals("/q1?t=8", ping());
        // Half a second of silence shows that no duplicate click or quartile ping was sent.
        assertEquals(null, pings.poll(500, TimeUnit.MILLISECONDS));
    }

    // A shake from the sensor clicks the shown ad, and the click ping carries the shake marker
    @Test
    public void shakeClicksTheAdWithTheShakeMarker() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        SensorManager sensorManager = (SensorManager) app.getSystemService(Context.SENSOR_SERVICE);
        ShadowSensorManager shadowManager = shadowOf(sensorManager);
        // A linear-acceleration sensor is registered with the shadow manager so the monitor has a
        // sensor to listen to and events can be pushed to its listeners.
        Sensor sensor = ShadowSensor.newInstance(Sensor.TYPE_LINEAR_ACCELERATION);
        shadowManager.addSensor(sensor);
        // Clears the static singleton so no monitor left running by an earlier test is reused.
        SensorMonitor.instance = null;
        final AdEventTracker tracker = tracker("click", "/clk?shake=__SHAKE__&ax=__X_MAX_ACC__");
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        View adView = new View(activity);
        // The ping can only come from reportClick, so the expected click ping shows that the shake
        // performed a click on this view.
        adView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                tracker.reportClick();
            }
        });
        activity.setContentView(adView);
        new PageTracker(activity, adView, tracker).start();
        SensorMonitor monitor = SensorMonitor.getInstance();
        // Idling the monitor's own handler-thread looper runs its queued start work; running must
        // be true before any events are sent.
        shadowOf(monitor.handlerThread.getLooper()).idle();
        assertTrue(monitor.running);

        // An x acceleration of 4 gives no ping within 300 ms while 21 gives one, so the shake
        // trigger lies between these values.
        shadowManager.sendSensorEventToListeners(SensorEventBuilder.newBuilder(sensor, new float[]{4f, 1f, 0f}).build());
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(null, pings.poll(300, TimeUnit.MILLISECONDS));

        shadowManager.sendSensorEventToListeners(SensorEventBuilder.newBuilder(sensor, new float[]{21f, 1f, 0f}).build());
        shadowOf(Looper.getMainLooper()).idle();
        // The click ping carries shake=1 and ax=21, the x value of the triggering event.
        assertEquals("/clk?shake=1&ax=21", ping());
        // Idling the monitor's looper again after the click leaves it stopped, so a shake-click
        // ends the monitoring.
        shadowOf(monitor.handlerThread.getLooper()).idle();
        assertFalse(monitor.running);
    }

    /**
     * Robolectric only records startActivity calls, so a recorded intent is replayed here. The
     * copy keeps its extras and data but is aimed explicitly at ProxyActivity, and setup() runs
     * create, start and resume.
     */
    private Activity startProxy(Intent started) {
        Intent intent = new Intent(started).setClass(RuntimeEnvironment.getApplication(), ProxyActivity.class);
        return Robolectric.buildActivity(ProxyActivity.class, intent).setup().get();
    }

    // The landing page opens in the proxy activity; back and the close button leave it
    @Test
    public void landingPageOpensInTheProxyActivityAndCloses() {
        Application app = RuntimeEnvironment.getApplication();
        // A stub callback is put under key 1 before the proxy activity starts, as in every test
        // here that starts it.
        ActivityConstants.callbacks.put(1, new ActivityCallbackStub());
        // openWebPage must succeed and record an intent for the class named in ActivityConstants,
        // which is then replayed into the proxy.
        assertTrue(ActivityUtils.openWebPage(app, "r1", "https://ads.example/land", "", "[]"));
        Intent started = shadowOf(app).getNextStartedActivity();
        assertEquals(ActivityConstants.activityClassName, started.getComponent().getClassName());

        Activity activity = startProxy(started);
        // Assumes the proxy's layout: the content frame's first child is its root, whose child 0
        // is the WebView and child 1 the TitleBarLayout. Changing that order breaks these casts.
        ViewGroup root = (ViewGroup) ((ViewGroup) activity.findViewById(android.R.id.content)).getChildAt(0);
        WebView webView = (WebView) root.getChildAt(0);
        // The shadow WebView only records the URL it was asked to load.
        assertEquals("https://ads.example/land", shadowOf(webView).getLastLoadedUrl());
        // Back alone must finish the activity.
        activity.onBackPressed();
        assertTrue(activity.isFinishing());

        // A second proxy from the same intent tests the close button on a fresh activity, since
        // the first is already finishing.
        Activity second = startProxy(started);
        root = (ViewGroup) ((ViewGroup) second.findViewById(android.R.id.content)).getChildAt(0);
        ((TitleBarLayout) root.getChildAt(1)).closeButton.performClick();
        assertTrue(second.isFinishing());
    }

    // A full-screen template registered under its tag shows in the proxy activity; an unknown tag finishes it
    @Test
    public void templateShowsUnderItsTagInTheProxyActivity() {
        Application app = RuntimeEnvironment.getApplication();
        ActivityConstants.callbacks.put(1, new ActivityCallbackStub());
        View template = new View(app);
        // The helper wraps the template view and is registered under "tag1"; the intent below
        // names that tag. Its targetType 100 is the same one the unknown-tag case uses, so only
        // the tag differs.
        ViewCloseHelper helper = new ViewCloseHelper(template);
        CallbackRegistry.register("tag1", helper);
        Intent intent = new Intent().putExtra(ExtraKeys.AD_TAG, "tag1").putExtra("targetType", 100);
        Activity activity = startProxy(intent);
        // A parent shows that the proxy attached the registered template view.
        assertTrue(template.getParent() != null);
        // Closing through the helper must finish the hosting activity.
        helper.close();
        assertTrue(activity.isFinishing());

        // With no view registered under "none", the proxy finishes at once.
        Activity unknown = startProxy(new Intent().putExtra(ExtraKeys.AD_TAG, "none").putExtra("targetType", 100));
        assertTrue(unknown.isFinishing());
    }

    // The sample back end's own reward ad, asked at the stored base URL, becomes an AdInfo with its
    // texts, image, video, layout style and tracking events; the placement caps come from the same
    // back end, and each request counts for the daily cap they set; an empty placement fails with
    // the plug-in's no-ad code
    @Test
    public void ownAdsAndCapsComeFromTheBackEndAtTheStoredBaseUrl() throws Exception {
        // Reads the sample back-end file from a path relative to the working directory and serves
        // it on a free port.
        AdBackendServer backend = new AdBackendServer(new File("../stubs/ad-backend.json"), 0);
        List<Object> results = request(backend, "own-reward-video");
        assertEquals(1, results.size());
        AdInfo ad = (AdInfo) results.get(0);
        assertEquals("Own Reward", ad.adTitle);
        assertEquals("A game from the house", ad.adSubtitle);
        // The expected URLs start with backend.url(), the address that request stored as the SDK's
        // current URL.
        assertEquals(backend.url() + "/own/image.png", ad.imageList.get(0));
        assertEquals(backend.url() + "/own/video.mp4", ad.videoInfo.url);
        assertEquals(15, ad.videoInfo.duration);
        assertEquals(2010, ad.getLayoutStyle());
        assertEquals(Arrays.asList(backend.url() + "/track/video_midpoint"), ((TrackingEvent) ad.tagMap.get("video_midpoint")).urlList);
        assertTrue(ad.renderState != null);

        // A separate loader with its own frequency store is fed the config response directly,
        // without a network call.
        AdxAdLoader caps = new AdxAdLoader();
        caps.cache = new AdFrequencyStore("_ly_sdk_ad_adx", 110);
        // The body's config field is itself a JSON string, escaped inside the outer object, that
        // sets a daily request limit of 1 for the placement.
        caps.onConfigResponse(200, "{\"config\": \"{\\\"own-reward-video\\\": {\\\"dailyRequest\\\": 1}}\"}");
        // The cap is checked up to 50 times, 100 ms apart, about 5 seconds in all. In these tests
        // isAllowed turns true once a placement's cap is reached. The request made above already
        // counts toward the limit of 1, so it should turn true.
        for (int i = 0; i < 50 && !caps.isAllowed("own-reward-video"); i++) {
            Thread.sleep(100);
        }
        assertTrue(caps.isAllowed("own-reward-video"));
        // The loader's reason field is expected to be 2 for this cap.
        assertEquals(2, caps.reason);

        // A fresh loader fetches the config from the back end set as the current URL; the wait
        // ends when its configMap is filled.
        final AdxAdLoader loader = new AdxAdLoader();
        loader.load(true);
        Backend.await(new java.util.concurrent.Callable<Boolean>() {
            public Boolean call() {
                return loader.configMap != null;
            }
        });
        assertTrue(loader.configMap.containsKey("own-reward-video"));
        // An unknown placement yields a single Integer element and no AdInfo.
        assertEquals(Arrays.asList((Object) 10020), request(backend, "none"));
        // Stopped only now because the config fetch and the last request both use it.
        backend.stop();
    }

    // A placement capped at one show (or one click) a day is refused once its own ad has been shown
    // (or clicked)
    @Test
    public void capsRefuseThePlacementAfterCountedShowsAndClicks() throws Exception {
        // A new service is put in the static holder, and its loader is the one checked: the one
        // the impression and click counts are expected to reach.
        AdServiceHolder.service = new AdLoadService();
        final AdxAdLoader loader = AdServiceHolder.service.adLoader;
        // The loader's cache is set up before any cap is read.
        loader.ensureCache();
        PlacementConfig caps = new PlacementConfig();
        caps.dailyShowLimit = 1;
        PlacementConfig clickCaps = new PlacementConfig();
        clickCaps.dailyClickLimit = 1;
        // Replaces any fetched config with two placements, one capped at one show a day and one at
        // one click a day; all other limits keep their defaults.
        loader.configMap = new HashMap<String, PlacementConfig>();
        loader.configMap.put("cap-show", caps);
        loader.configMap.put("cap-click", clickCaps);
        for (final String placement : new String[]{"cap-show", "cap-click"}) {
            // Not capped before anything is counted.
            assertFalse(loader.isAllowed(placement));
            // The tracker has no tracking events, so nothing is pinged; only the placement id on
            // its ad matters.
            AdEventTracker tracker = tracker();
            tracker.adData.placementId = placement;
            // Both an impression and a click are reported, so whichever cap the placement has
            // reaches its limit of 1.
            tracker.reportImpression();
            tracker.reportClick();
            // Waits until the placement reads as capped.
            Backend.await(new java.util.concurrent.Callable<Boolean>() {
                public Boolean call() {
                    return loader.isAllowed(placement);
                }
            });
        }
        final List<String> refused = new ArrayList<>();
        // Loading the click-capped placement must fail; both outcomes go into the list, so a
        // success would show up as "loaded".
        loader.loadAd("cap-click", new InitCallback() {
            public void success() {
                refused.add("loaded");
            }

            public void fail(int code, String message) {
                refused.add(code + " " + message);
            }
        });
        shadowOf(Looper.getMainLooper()).idle();
        // The list holds only the failure, its code followed by a space and its message, so
        // success never ran.
        assertEquals(Arrays.asList("10020 无广告返回4"), refused);
    }

    // A native card's description line shows the app's developer and version once laid out
    @Test
    public void descriptionLineShowsTheAppTexts() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        // Developer and version are set on an AdConfig2 built over an empty AdInfo and passed as
        // TextData.
        AdDescriptionView view = new AdDescriptionView(activity, 0);
        activity.setContentView(view);
        TextData data = new AdConfig2(new AdInfo());
        data.developer = "Dev Co";
        data.version = "1.2";
        view.setData(data);
        // Idling lets the view lay out, after which the text and an alpha of exactly 1.0 are
        // checked.
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(view.getText().toString().contains("Dev Co"));
        assertTrue(view.getText().toString().contains("1.2"));
        assertEquals(1.0f, view.getAlpha(), 0f);
    }

    private DirectAdLoader splash(final List<String> events) {
        // Only the ad from the tracker helper is kept; its impression URL is base + "/imp", the
        // ping the splash test waits for.
        final AdInfo ad = tracker("impression", "/imp").adData;
        AdConfig config = new AdConfig();
        // Stubbed members: price 0, no view binding, no listener and a null button text.
        NativeAdData data = new AdxNativeAdData(ad) {
            public double getPrice() { return 0; }
            public void bindViews(ViewGroup root, List view2, List view3) { }
            public void setListener(AvailabilityCheck availabilityCheck) { }
            public String getButtonText() { return null; }
        };
        DirectAdLoader loader = new DirectAdLoader(RuntimeEnvironment.getApplication(), new AdDataWrapper(new DimensionInfo(config), data), new DimensionInfo(config));
        // Records dismissals in the caller's list; the tests expect only "dismiss" entries, so a
        // call to onInteraction would make them fail.
        loader.setViewInteractionListener(new DismissHandler() {
            public void dismiss() { events.add("dismiss"); }
            public void onInteraction(BaseAdView2 view, List clickViews) { events.add("drawn"); }
        });
        return loader;
    }

    // The own splash reports its impression when shown, counts 5..1 on its skip label and closes at 0
    @Test
    public void ownSplashCountsDownAndCloses() throws Exception {
        List<String> events = new ArrayList<>();
        DirectAdLoader loader = splash(events);
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        // Attaching the splash and idling the main looper must send the impression.
        activity.setContentView(loader);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("/imp", ping());
        // The skip label starts at 5 and shows 3 two seconds later. After four more seconds, six
        // in all, the splash has dismissed and removed itself.
        assertEquals("跳过 5", loader.skipViewHolder.countdownView.skipText.getText().toString());
        shadowOf(Looper.getMainLooper()).idleFor(2, TimeUnit.SECONDS);
        assertEquals("跳过 3", loader.skipViewHolder.countdownView.skipText.getText().toString());
        shadowOf(Looper.getMainLooper()).idleFor(4, TimeUnit.SECONDS);
        assertEquals(Arrays.asList("dismiss"), events);
        assertEquals(null, loader.getParent());

        // A second splash shares the events list, so its dismissal makes the second entry.
        DirectAdLoader skipped = splash(events);
        activity.setContentView(skipped);
        shadowOf(Looper.getMainLooper()).idle();
        // Clicking the countdown view skips at once, without advancing the clock.
        skipped.skipViewHolder.countdownView.performClick();
        assertEquals(null, skipped.getParent());
        assertEquals(Arrays.asList("dismiss", "dismiss"), events);
    }

    // A click opens the ad's deep link and pings the click; a link nothing handles is reported as
    // failed (reason 2) and the landing page opens instead; the sample's download ad, whose served
    // strategy asks before a download, asks first
    @Test
    public void clickOpensDeepLinkOrLandingPageOrAsksBeforeDownload() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        ActivityConstants.callbacks.put(1, new ActivityCallbackStub());
        AdEventTracker tracker = tracker("click", "/clk", "deeplink_fail", "/dpf?r=__DP_REASON__");
        AdInfo ad = tracker.adData;
        // In this test iconUrl holds the deep link and buttonText the landing page URL, as the
        // assertions below show.
        ad.clickAction = 1;
        ad.iconUrl = "ownapp://item/7";
        ad.buttonText = "https://ads.example/land";
        // The deep link is made resolvable, so it opens directly.
        handled(ad.iconUrl);
        AdClickController click = new AdClickController(ad);
        click.setEventListener(tracker);
        click.handleClick(new View(app));
        // The first started activity carries the deep link as its data, and the click ping
        // follows.
        assertEquals("ownapp://item/7", shadowOf(app).getNextStartedActivity().getDataString());
        assertEquals("/clk", ping());

        // No handler is registered for this scheme, so opening it fails.
        ad.iconUrl = "nothandled://x";
        click.handleClick(new View(app));
        // the failure goes out once, filled; so does a launch that fails (reason 3)
        assertEquals("/dpf?r=2", ping());
        assertEquals(null, pings.poll(300, TimeUnit.MILLISECONDS));
        // A separate tracker and controller check the launch-failure report on its own.
        AdEventTracker failed = tracker("deeplink_result", "/dpr?r=__DP_REASON__");
        AdClickController launch = new AdClickController(failed.adData);
        launch.setEventListener(failed);
        new DeepLinkResultReporter(launch).reportFailure(3);
        assertEquals("/dpr?r=3", ping());
        assertEquals(null, pings.poll(300, TimeUnit.MILLISECONDS));
        // getNextStartedActivity returns started intents in order. The deep-link intent was taken
        // above, so this is the one started after the unhandled link: the landing page in the
        // proxy activity.
        Intent landing = shadowOf(app).getNextStartedActivity();
        assertEquals(ActivityConstants.activityClassName, landing.getComponent().getClassName());
        assertEquals("landingPage", landing.getStringExtra("intentKey"));

        // The own-feed ad from the sample back end, whose strategy asks before a download.
        AdBackendServer backend = new AdBackendServer(new File("../stubs/ad-backend.json"), 0);
        AdInfo app2 = (AdInfo) request(backend, "own-feed").get(0);
        backend.stop();
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        View button = new View(activity);
        activity.setContentView(button);
        new AdClickController(app2).handleClick(button);
        // The latest dialog must be the permission dialog, showing the app's name from the sample.
        PermissionDialog dialog = (PermissionDialog) ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        assertEquals("Own Game", dialog.nameView.getText().toString());
        // Cancelling closes the dialog, and no activity is started.
        dialog.cancelView.performClick();
        assertFalse(dialog.isShowing());
        assertEquals(null, shadowOf(app).getNextStartedActivity());
    }

    // A mini-program ad tries WeChat first; the check for WeChat's SDK names a hidden class, so the
    // mini-program is reported failed and the deep link opens instead
    @Test
    public void miniProgramFirstFallsBackToTheDeepLink() throws Exception {
        AdEventTracker tracker = tracker("mini_program_fail", "/mpf");
        AdInfo ad = tracker.adData;
        // These are the fields this test sets to make the ad a mini-program one; iconUrl still
        // holds the deep link used as the fallback.
        ad.clickAction = 1;
        ad.showDuration = 1;
        ad.appDeveloper = "wx-app";
        ad.privacyUrl = "gh_mini";
        ad.iconUrl = "ownapp://item/8";
        handled(ad.iconUrl);
        AdClickController click = new AdClickController(ad);
        click.setEventListener(tracker);
        click.handleClick(new View(RuntimeEnvironment.getApplication()));
        // The failure ping comes first, then the deep link opens.
        assertEquals("/mpf", ping());
        assertEquals("ownapp://item/8", shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity().getDataString());
    }

    // An app on the device handles the uri
    private void handled(String uri) {
        // The shadow package manager answers an ACTION_VIEW intent with exactly this URI with this
        // one handler; any other URI resolves to nothing.
        ResolveInfo handler = new ResolveInfo();
        handler.activityInfo = new ActivityInfo();
        handler.activityInfo.packageName = "com.own.app";
        handler.activityInfo.name = "Main";
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager())
                .addResolveInfoForIntent(new Intent(Intent.ACTION_VIEW, Uri.parse(uri)), handler);
    }
}
