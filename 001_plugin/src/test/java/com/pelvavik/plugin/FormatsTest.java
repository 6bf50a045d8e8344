package com.pelvavik.plugin;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;

import org.json.JSONObject;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

// Job 1: every host format loads through a network provider and its SDK stand-in, reaches the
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

    private void loadAndShow(AdFormat format, String item, String... expected) {
        flow.events.clear();
        flow.dispatch(format, "fmt" + format.code, item);
        String slot = item.substring(0, item.indexOf(':'));
        assertEquals(format.name(), "load " + slot, flow.next("load"));
        long end = System.currentTimeMillis() + 5000;
        while (!flow.events.containsAll(Arrays.asList(expected)) && System.currentTimeMillis() < end) {
            flow.idle(500);
        }
        assertTrue(format.name() + " " + flow.events, flow.events.containsAll(Arrays.asList(expected)));
    }

    @Test
    public void fullScreenFormatsPlayToTheirEnd() {
        loadAndShow(AdFormat.REWARD_VIDEO, "2001:300:0:4", "show", "reward", "complete", "close");
        loadAndShow(AdFormat.FULL_SCREEN_VIDEO, "2002:300:0:4", "show", "complete", "close");
        loadAndShow(AdFormat.INTERSTITIAL, "2003:300:0:4:qpcp", "show", "close");
        loadAndShow(AdFormat.SPLASH, "2004:300:0:6", "show", "click", "close");
    }

    @Test
    public void viewFormatsShowAndTakeClicks() {
        loadAndShow(AdFormat.INTERACTION, "2005:300:0:4", "show", "click");
        loadAndShow(AdFormat.DRAW_VIDEO, "2006:300:0:4", "show", "click");
        loadAndShow(AdFormat.FEED, "2007:300:0:6", "show", "click");
        loadAndShow(AdFormat.BANNER, "2008:300", "show", "click", "close");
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
            loadAndShow(AdFormat.INTERACTION, "2005:300:0:4", "show");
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
