/*
 * Drives the reward video screen end to end under Robolectric. setUp serves a 300-byte clip from a
 * local FileServer and starts a JDK HttpServer on a free loopback port that records the path of
 * every tracking request in pings. show() builds an AdInfo with the clip URL and one tracking URL
 * per event key, lets RewardVideoAd2 start its activity from a throwaway host, and rebuilds that
 * intent against ProxyActivity so the screen really comes up. The listener appends callback names
 * to events, and the tests compare them in order. runUntil and awaitPing poll those two
 * collections under time limits, because playback moves only as the shadow main looper advances
 * and pings arrive on the server's own threads.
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
import android.hardware.Sensor;
import android.hardware.SensorManager;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;

import com.pelvavik.sdk.ads.view.ProxyActivity;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;
import com.sun.net.httpserver.HttpServer;

import java.lang.reflect.Field;
import java.net.InetSocketAddress;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Set;
import java.util.concurrent.Callable;
import java.util.concurrent.ConcurrentHashMap;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.SensorEventBuilder;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowSensor;
import org.robolectric.shadows.util.DataSource;

// The own reward video plays in the proxy activity, grants the reward at its end and tracks
// its quartiles; the skip button closes it early without the reward.
@RunWith(RobolectricTestRunner.class)
public class RewardVideoTest {
    /**
     * Holds the clip; its port goes into the video URL, and tearDown stops its HttpServer.
     */
    private FileServer server;
    private HttpServer tracker;
    /**
     * Written by the tracker's handler threads and read by the test thread, hence the concurrent
     * set; a path pinged twice counts once.
     */
    private final Set<String> pings = Collections.newSetFromMap(new ConcurrentHashMap<String, Boolean>());
    /**
     * Callback names in arrival order; tests assert exact sequences, so an extra or reordered
     * callback fails them.
     */
    private final List<String> events = new ArrayList<>();

    @Before
    public void setUp() throws Exception {
        server = new FileServer();
        // The content is 300 zero bytes; the playback length comes from the media info provider
        // below, not from this file.
        server.files.put("/clip.mp4", new byte[300]);
        // Port 0 takes any free port; show() reads the real one from getAddress() when it builds
        // the tracking URLs.
        tracker = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        tracker.createContext("/", new HttpHandler() {
            @Override
            public void handle(HttpExchange exchange) throws java.io.IOException {
                pings.add(exchange.getRequestURI().getPath());
                // A length of -1 sends no body, and closing the exchange completes the response so
                // the SDK's request returns.
                exchange.sendResponseHeaders(200, -1);
                exchange.close();
            }
        });
        tracker.start();
        Application app = RuntimeEnvironment.getApplication();
        // The global context and the SDK must be set up before show() builds the ad and its
        // screen.
        AppGlobals.appContext = app;
        AdManager.init(app);
        ActivityConstants.callbacks.put(1, new ActivityCallbackStub());
        // Every data source the shadow player opens reports an 8000 ms clip with no preparation
        // delay; a test can replace this provider before calling show().
        ShadowMediaPlayer.setMediaInfoProvider(new ShadowMediaPlayer.MediaInfoProvider() {
            @Override
            public ShadowMediaPlayer.MediaInfo get(DataSource dataSource) {
                return new ShadowMediaPlayer.MediaInfo(8000, 0);
            }
        });
    }

    @After
    public void tearDown() {
        // Both servers are stopped so their ports and threads do not stay open into the next test.
        server.server.stop(0);
        tracker.stop(0);
    }

    private Activity show() {
        return show(new AdInfo());
    }

    private Activity show(AdInfo ad) {
        // The ad is built by hand rather than from a server answer: the clip URL, a render config
        // and the tracking events.
        ad.videoInfo = new VideoInfo();
        ad.videoInfo.url = server.url("/clip.mp4");
        ad.renderState = new StrategyConfig();
        ad.renderState.extraId = 5;
        ad.tagMap = new HashMap();
        // Each key gets one URL whose path is the key itself, e.g. the midpoint event pings
        // /video_midpoint, so pings shows which events fired; no click key is added here.
        for (String key : new String[]{"impression", "video_first_quartile", "video_midpoint", "video_third_quartile", "close"}) {
            TrackingEvent event = new TrackingEvent();
            event.key = key;
            event.urlList = new ArrayList(Collections.singletonList("http://127.0.0.1:" + tracker.getAddress().getPort() + "/" + key));
            ad.tagMap.put(key, event);
        }
        Application app = RuntimeEnvironment.getApplication();
        RewardVideoAd2 rewardAd = new RewardVideoAd2(app, new AdConfig(), new RewardVideoAdListener() {
            public void onAdLoaded() {
            }

            public void setAdData(BaseAdLoader2 data) {
            }

            public void onAdError(int errorCode, int subCode, String message) {
                events.add("error");
            }

            public void onError(int adType, int errorCode, String errorMsg) {
                events.add("error");
            }

            public void onAdClicked() {
                events.add("clicked");
            }

            public void onAdClosed() {
                events.add("closed");
            }

            public void onAdShow() {
                events.add("show");
            }

            public void onReward() {
                events.add("reward");
            }

            public void onRewardVideoCached() {
            }

            public void onVideoComplete() {
                events.add("complete");
            }
        });
        // Sets the loaded data directly, skipping a network load, so showAd has an ad to show.
        rewardAd.adData = ad;
        // showAd only starts the next activity from this host, which Robolectric records instead
        // of launching.
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        rewardAd.showAd(host, null);
        Intent started = shadowOf(host).getNextStartedActivity();
        assertEquals("rewardMedia", started.getStringExtra("intentKey"));
        // The recorded intent is replayed against ProxyActivity by class, keeping its extras, so
        // the proxy reads the same intentKey the ad chose.
        Intent intent = new Intent(started).setClass(app, ProxyActivity.class);
        return Robolectric.buildActivity(ProxyActivity.class, intent).setup().get();
    }

    // Advances the main looper in 100 ms steps (the player and the countdown tick on it) until the
    // event has arrived
    private void runUntil(String event) throws Exception {
        // The 15 s limit is wall-clock time; each round advances simulated time by 100 ms, so the
        // 8000 ms clip needs at least 80 rounds.
        long end = System.currentTimeMillis() + 15000;
        while (!events.contains(event)) {
            assertTrue("no " + event + " in " + events, System.currentTimeMillis() < end);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            // A short real sleep lets work on other threads land between looper steps.
            Thread.sleep(5);
        }
    }

    /**
     * Pings come from the server's threads, so only real time passes here and the looper is not
     * advanced.
     */
    private void awaitPing(String path) throws Exception {
        long end = System.currentTimeMillis() + 10000;
        while (!pings.contains(path)) {
            assertTrue("no ping " + path + " in " + pings, System.currentTimeMillis() < end);
            Thread.sleep(10);
        }
    }

    /**
     * Depth-first search that checks the view itself first, then its children in order; returns
     * the first match or null when none is found.
     */
    private static <T> T find(View view, Class<T> type) {
        if (type.isInstance(view)) {
            return type.cast(view);
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                T found = find(((ViewGroup) view).getChildAt(i), type);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    @Test
    public void videoPlaysToTheEndGrantsTheRewardAndTracksQuartiles() throws Exception {
        Activity activity = show();
        runUntil("reward");
        // complete comes before reward and closed is absent: reaching the end does not close the
        // screen.
        assertEquals(Arrays.asList("show", "complete", "reward"), events);
        for (String path : new String[]{"/impression", "/video_first_quartile", "/video_midpoint", "/video_third_quartile"}) {
            awaitPing(path);
        }
        // The close event is not pinged while the screen is still open.
        assertFalse(pings.contains("/close"));
        // After the end a tap on the screen closes it
        View root = ((ViewGroup) activity.findViewById(android.R.id.content)).getChildAt(0);
        // The first child of the content frame is the screen's root; its click listener is what
        // closes the screen after the end.
        root.performClick();
        assertTrue(activity.isFinishing());
        assertEquals("closed", events.get(events.size() - 1));
        awaitPing("/close");
    }

    // A player error ends the screen: the host hears the error and the close
    @Test
    public void playerErrorEndsTheScreenAndTheHostHearsIt() throws Exception {
        // Replaces setUp's provider: the clip still lasts 8000 ms, but the shadow player raises
        // error what=1, extra=0 after 1000 ms of playback.
        ShadowMediaPlayer.setMediaInfoProvider(new ShadowMediaPlayer.MediaInfoProvider() {
            @Override
            public ShadowMediaPlayer.MediaInfo get(DataSource dataSource) {
                ShadowMediaPlayer.MediaInfo info = new ShadowMediaPlayer.MediaInfo(8000, 0);
                info.scheduleErrorAtOffset(1000, 1, 0);
                return info;
            }
        });
        Activity activity = show();
        runUntil("closed");
        assertTrue(activity.isFinishing());
        // Neither complete nor reward appears, because the error ends playback before the clip's
        // end.
        assertEquals(Arrays.asList("show", "error", "closed"), events);
    }

    // A shake clicks the ad on the screen: the click ping carries the shake marker and the host hears it
    @Test
    public void shakeClicksTheAdPingedWithTheMarkerAndHeard() throws Exception {
        // Registers a linear acceleration sensor with the shadow sensor manager so that listeners
        // can receive events from it.
        SensorManager sensorManager = (SensorManager) RuntimeEnvironment.getApplication().getSystemService(Context.SENSOR_SERVICE);
        Sensor sensor = ShadowSensor.newInstance(Sensor.TYPE_LINEAR_ACCELERATION);
        shadowOf(sensorManager).addSensor(sensor);
        // Clearing the shared instance keeps an earlier test's monitor out of this one.
        SensorMonitor.instance = null;
        AdInfo ad = new AdInfo();
        ad.clickAction = 1;
        show(ad);
        runUntil("show");
        // The click event is added after the screen is up; this still reaches the ad because
        // show() stored this same tagMap object in adData.
        TrackingEvent click = new TrackingEvent();
        click.key = "click";
        // The awaited path /click/1 shows the __SHAKE__ marker replaced by 1 on a shake click.
        click.urlList = new ArrayList(Collections.singletonList("http://127.0.0.1:" + tracker.getAddress().getPort() + "/click/__SHAKE__"));
        ad.tagMap.put("click", click);
        // Runs what is pending on the monitor's own handler thread before an event is sent.
        shadowOf(SensorMonitor.getInstance().handlerThread.getLooper()).idle();
        // A reading of 21 on x, 1 on y and 0 on z, delivered to every registered listener of the
        // sensor.
        shadowOf(sensorManager).sendSensorEventToListeners(SensorEventBuilder.newBuilder(sensor, new float[]{21f, 1f, 0f}).build());
        runUntil("clicked");
        awaitPing("/click/1");
    }

    @Test
    public void skipBeforeTheCountdownEndsClosesWithoutTheReward() throws Exception {
        Activity activity = show();
        runUntil("show");
        // One more simulated second of play, so the skip comes well before the 8000 ms end.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1000));
        // A tap on the ad's button clicks it, and the host hears that
        find(activity.findViewById(android.R.id.content), IconOverlay.class).getBottomButton().performClick();
        // Looked up again after the click, in the same content tree.
        RewardSkipView skip = find(activity.findViewById(android.R.id.content), RewardSkipView.class);
        skip.performClick();
        assertTrue(activity.isFinishing());
        // No reward and no complete come between the click and the close.
        assertEquals(Arrays.asList("show", "clicked", "closed"), events);
        awaitPing("/close");
    }

    @Test
    public void closeOnTheVisitTemplateOffersTheRewardForOpeningTheAd() throws Exception {
        AdInfo ad = new AdInfo();
        ad.displayType = 400;
        ad.layoutStyle = 2010;
        Activity activity = show(ad);
        // Reads ProxyActivity's private controller field by reflection and walks to the player
        // behind it; these casts fail if the types change.
        Field delegate = ProxyActivity.class.getDeclaredField("controller");
        delegate.setAccessible(true);
        final VisibilityController player = (VisibilityController) ((RewardMediaDelegate) delegate.get(activity)).controller.adLoader;
        // The close button comes with the video's first progress
        FileServer.await(new Callable<Boolean>() {
            public Boolean call() {
                // Each poll advances the main looper itself, since nothing else moves it while
                // FileServer.await waits.
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
                return player.renderer.closeButton != null && player.renderer.closeButton.getVisibility() == View.VISIBLE;
            }
        });
        // Here close does not finish the activity; it brings up the offer card.
        player.renderer.closeButton.performClick();
        EarlyRewardView offer = find(activity.findViewById(android.R.id.content), EarlyRewardView.class);
        assertEquals(View.VISIBLE, offer.getVisibility());
        // The screen clicks on a shake, so the card says so
        assertTrue(offer.subtitleText.getText().toString().startsWith("只需要摇动手机或"));
        assertFalse(activity.isFinishing());
        // Accepting the offer leads to the reward with the screen still open and the card hidden.
        offer.confirmButton.performClick();
        runUntil("reward");
        assertEquals(View.GONE, offer.getVisibility());
        assertFalse(events.contains("closed"));
    }
}
