package com.pelvavik.plugin;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Callable;

import org.json.JSONObject;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

// Every host format loads through a network provider and its SDK stand-in, reaches the
// host's listener, and showing it brings the callbacks the format has.
@RunWith(RobolectricTestRunner.class)
public class FormatsTest {
    private FlowSupport flow;

    @Before
    public void setUp() throws Exception {
        flow = new FlowSupport();
        SharedHolder2.instance.values.put(AdPlatformType.TYPE_KS, new KuaishouAdapter());
        SharedHolder2.instance.values.put(AdPlatformType.TYPE_JD, new JdUnionAdapter());
    }

    @After
    public void tearDown() {
        flow.stop();
    }

    private void loadAndShow(AdFormat format, String posId, String slot, String... expected) {
        flow.events.clear();
        flow.load(format.code, posId, 0);
        assertEquals(format.name(), "load " + slot, flow.next("load"));
        long end = System.currentTimeMillis() + 5000;
        while (!flow.events.containsAll(Arrays.asList(expected)) && System.currentTimeMillis() < end) {
            flow.idle(500);
        }
        assertTrue(format.name() + " " + flow.events, flow.events.containsAll(Arrays.asList(expected)));
    }

    // The README's start: the sample back end with the plug-in's networks registered
    private void serveSample() throws Exception {
        flow.backEnd(new String(Files.readAllBytes(Paths.get("../stubs/ad-backend.json")), "UTF-8"));
        AdManager.init(flow.activity.getApplication());
        StatsHolder.instance.loadPlugins();
    }

    // The README's start: the sample back end serves each host format's waterfall; the load reaches
    // the network (or the own ads) its first item names and showing the ad brings its callbacks
    @Test
    public void eachFormatOfTheSampleBackEndLoadsFromTheServedNetworkAndShows() throws Exception {
        serveSample();
        loadAndShow(AdFormat.BANNER, "banner", "101", "show", "click");
        loadAndShow(AdFormat.INTERSTITIAL, "interstitial", "203", "show", "close");
        loadAndShow(AdFormat.INTERACTION, "native_express", "300", "show", "click");
        loadAndShow(AdFormat.REWARD_VIDEO, "reward_video", "402", "show", "reward", "complete", "close");
        loadAndShow(AdFormat.SPLASH, "splash", "504", "show", "click", "close");
        loadAndShow(AdFormat.FEED, "feed", "606", "show", "click");
        loadAndShow(AdFormat.DRAW_VIDEO, "draw_video", "700", "show");
        loadAndShow(AdFormat.FULL_SCREEN_VIDEO, "full_screen_video", "803", "show", "complete", "close");
    }

    // The sample's own card shows the served ad's title, texts and picture, and a tap on it opens
    // the served page with the click's macros filled
    @Test
    public void ownCardShowsTheServedTextsAndPictureAndATapOpensTheServedPage() throws Exception {
        AppGlobals.appContext = flow.activity.getApplication();
        serveSample();
        loadAndShow(AdFormat.INTERACTION, "native_express", "300", "show", "click");
        ViewGroup content = (ViewGroup) flow.activity.findViewById(android.R.id.content);
        CardAdView card = (CardAdView) content.getChildAt(content.getChildCount() - 1);
        assertEquals("Own Card", card.titleView.getText().toString());
        assertEquals("A game from the house", card.subtitleView.getText().toString());
        assertEquals("Learn more", card.appName.getText().toString());
        // the media frame holds the served picture
        final FrameLayout frame = card.containerLayout;
        Backend.await(new Callable<Boolean>() {
            public Boolean call() {
                flow.idle(20);
                View last = frame.getChildAt(frame.getChildCount() - 1);
                return last instanceof ImageView && ((ImageView) last).getDrawable() instanceof BitmapDrawable;
            }
        });
        Bitmap picture = ((BitmapDrawable) ((ImageView) frame.getChildAt(frame.getChildCount() - 1)).getDrawable()).getBitmap();
        assertEquals(16, picture.getWidth());
        // the tap has no touch position: its macros are -999
        Intent page = shadowOf(flow.activity.getApplication()).getNextStartedActivity();
        assertEquals(flow.backend.url() + "/own/landing?area=1&x=-999&y=-999", page.getStringExtra(Constants.fifthValue));
    }

    // The sample's own splash, served alone: its picture loads (only then does it take taps), the
    // tap and the close reach the host, and its impression is pinged once
    @Test
    public void ownSplashServedAloneIsTappedAndClosesWithOneImpressionPing() throws Exception {
        serveSample();
        loadAndShow(AdFormat.SPLASH, "own_splash", "510", "show", "click", "close");
        Backend.await(new Callable<Boolean>() {
            public Boolean call() {
                return flow.backend.fetched.contains("/track/impression");
            }
        });
        flow.idle(500);
        assertEquals(1, Collections.frequency(flow.backend.fetched, "/track/impression"));
    }

    // A click the tracker flagged within the last second goes up as clickType 1, and with detected
    // clicks off in the common config the host does not hear of it
    @Test
    public void detectedClickIsMarkedAndWithheldWhenTheConfigSaysSo() throws Exception {
        final List<JSONObject> clicks = new ArrayList<JSONObject>();
        EventReporter2.tracker = new ReportManager() {
            public void report(String eventName, String action, JSONObject data, Map map, String extra) {
                if ("click".equals(action)) {
                    clicks.add(data);
                }
            }
        };
        ServiceHolder3.instance.resources.clear();
        ServiceHolder3.instance.applyConfig(null, "{\"detectedClick\": false}", "comm");
        TrackReporter.clickRecords.put("2005", new ClickRecord() {
            {
                type = 1;
            }

            public long getEndTime() {
                return System.currentTimeMillis() - 100;
            }
        });
        try {
            flow.serve(AdFormat.INTERACTION, "fmt2", "2005:300:0:4");
            loadAndShow(AdFormat.INTERACTION, "fmt2", "2005", "show");
            flow.idle(500);
            assertFalse(flow.events.toString(), flow.events.contains("click"));
            assertEquals(1, clicks.get(0).getJSONObject("adClick").getInt("clickType"));
        } finally {
            EventReporter2.tracker = null;
            TrackReporter.clickRecords.clear();
            ServiceHolder3.instance.resources.clear();
        }
    }
}
