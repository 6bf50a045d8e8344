package com.pelvavik.plugin;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.util.Arrays;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

// Jobs 2 and 4: the climb from the parsed waterfall to the host's ad, the price pool's choice,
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

    @Test
    public void highestPriceWinsAndBiddingLoserHearsItsLoss() {
        flow.ecpms.put("bid1", 600);
        flow.ecpms.put("bid2", 400);
        flow.dispatch(AdFormat.REWARD_VIDEO, "w2", "bid1:0:1,bid2:0:1", "none0:900,f1:300", "fl:50:2");
        assertEquals("load bid1", flow.next("load"));
        assertTrue(flow.asked.containsAll(Arrays.asList("bid1", "bid2", "none0", "f1", "fl")));
        assertTrue(flow.events.toString(), flow.events.contains("loss bid2"));
    }

    @Test
    public void failedLevelMovesOnFloorServesLastAndNoFillFails() {
        flow.dispatch(AdFormat.REWARD_VIDEO, "w3", "none1:500", "b2:200");
        assertEquals("load b2", flow.next());
        flow.events.clear();
        flow.dispatch(AdFormat.REWARD_VIDEO, "w4", "none3:900", "fl4:50:2");
        assertEquals("load fl4", flow.next());
        flow.events.clear();
        flow.dispatch(AdFormat.REWARD_VIDEO, "w5", "none5:500", "none6:200");
        assertEquals("error " + AdErrorCode.UNION_ADAPTER_ERROR_NO_FILL.code, flow.next());
    }

    @Test
    public void splashTimesOutWhenNoNetworkAnswers() throws Exception {
        flow.serve("w6", 2);
        flow.held.add("2");
        flow.load(AdFormat.SPLASH.code, "w6", 300);
        assertEquals("error " + AdErrorCode.MEDIA_SET_TIMEOUT.code, flow.next());
    }

    @Test
    public void loserStaysPooledAndServesTheNextLoad() {
        flow.dispatch(AdFormat.REWARD_VIDEO, "w7", "none7:900,p1:300,p2:200");
        assertEquals("load p1", flow.next());
        flow.events.clear();
        flow.asked.clear();
        flow.noFill.add("p1");
        flow.dispatch(AdFormat.REWARD_VIDEO, "w7", "none7:900,p1:300,p2:200");
        assertEquals("load p2", flow.next());
        assertEquals("[none7, p1]", flow.asked.toString());
    }
}
