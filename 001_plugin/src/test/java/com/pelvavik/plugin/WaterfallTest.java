package com.pelvavik.plugin;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.util.Arrays;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

// The climb from the served waterfall to the host's ad, the price pool's choice,
// failing and timed-out levels, and the pool of losers.
@RunWith(RobolectricTestRunner.class)
public class WaterfallTest {
    private FlowSupport flow;

    @Before
    public void setUp() throws Exception {
        flow = new FlowSupport();
    }

    @After
    public void tearDown() {
        flow.stop();
    }

    // A bidding level (GDT's SDK bids 962 on slot 8001, a network 400), a fixed level (one without
    // fill at 900, Kuaishou's SDK at 300) and a floor: the highest bid wins, the losing bidder
    // hears its loss, and each SDK started with its own item's app id and key
    @Test
    public void servedBiddingFixedAndFloorLevelsPickTheHighestBidAndTellTheNetworksApart() throws Exception {
        StatsHolder.instance.loadPlugins();
        SharedHolder2.instance.values.put(AdPlatformType.TYPE_CSJ, flow.new Network());
        GdtInitializer.initialized = false;
        flow.ecpms.put("bid2", 400);
        flow.serve(AdFormat.REWARD_VIDEO, "w2", "8001:0:1:1,bid2:0:1", "none0:900,9001:300:0:4", "fl:50:2");
        flow.load(AdFormat.REWARD_VIDEO.code, "w2", 0);
        assertEquals("load 8001", flow.next("load"));
        assertEquals("loss bid2", flow.next("loss"));
        assertTrue(flow.asked.containsAll(Arrays.asList("bid2", "none0", "fl")));
        String log = FlowSupport.networkLog();
        assertTrue(log, log.contains("gdt init app-8001\n") && log.contains("ks init app-9001 key-9001\n"));
    }

    @Test
    public void failedLevelMovesOnFloorServesLastAndNoFillFails() throws Exception {
        flow.serve(AdFormat.REWARD_VIDEO, "w3", "none1:500", "b2:200");
        flow.load(AdFormat.REWARD_VIDEO.code, "w3", 0);
        assertEquals("load b2", flow.next());
        flow.events.clear();
        flow.serve(AdFormat.REWARD_VIDEO, "w4", "none3:900", "fl4:50:2");
        flow.load(AdFormat.REWARD_VIDEO.code, "w4", 0);
        assertEquals("load fl4", flow.next());
        flow.events.clear();
        flow.serve(AdFormat.REWARD_VIDEO, "w5", "none5:500", "none6:200");
        flow.load(AdFormat.REWARD_VIDEO.code, "w5", 0);
        assertEquals("error " + AdErrorCode.UNION_ADAPTER_ERROR_NO_FILL.code, flow.next());
    }

    // A served last level with no items leaves the levels before it to serve
    @Test
    public void emptyLastLevelStillServesTheFirst() throws Exception {
        flow.serve(AdFormat.REWARD_VIDEO, "w9", "b9:200");
        flow.getAd.getJSONObject("w9").getJSONArray("wfList").put(new JSONArray());
        flow.backEnd(new JSONObject().put("getAd", flow.getAd).toString());
        flow.load(AdFormat.REWARD_VIDEO.code, "w9", 0);
        assertEquals("load b9", flow.next());
    }

    @Test
    public void splashTimesOutWhenNoNetworkAnswers() throws Exception {
        flow.serve(AdFormat.SPLASH, "w6", "2:2:2");
        flow.held.add("2");
        flow.load(AdFormat.SPLASH.code, "w6", 300);
        assertEquals("error " + AdErrorCode.MEDIA_SET_TIMEOUT.code, flow.next());
    }

    @Test
    public void loserStaysPooledAndServesTheNextLoad() throws Exception {
        flow.serve(AdFormat.REWARD_VIDEO, "w7", "none7:900,p1:300,p2:200");
        flow.load(AdFormat.REWARD_VIDEO.code, "w7", 0);
        assertEquals("load p1", flow.next());
        flow.events.clear();
        flow.asked.clear();
        flow.noFill.add("p1");
        flow.load(AdFormat.REWARD_VIDEO.code, "w7", 0);
        assertEquals("load p2", flow.next());
        assertEquals("[none7, p1]", flow.asked.toString());
    }
}
