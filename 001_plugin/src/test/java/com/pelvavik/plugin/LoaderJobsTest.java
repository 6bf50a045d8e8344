/*
 * Each test gets a fresh FlowSupport in setUp and stops it in tearDown. A test serves a position's
 * answer, calls load, and then reads the resulting event strings through flow.next() or
 * flow.events. flow.asked records which networks were asked, so a refusal can be shown to happen
 * before any network is contacted. Limits and the cool-down are set through
 * ServiceHolder3.instance.applyConfig before the position is served.
 */
package com.pelvavik.plugin;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

// From AdLoader.loadAd with the position's waterfall as config answer: caps,
// the bid token, and destroy.
@RunWith(RobolectricTestRunner.class)
public class LoaderJobsTest {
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
    public void showAndClickCapsAndFailureCoolDownRefuseBeforeAnyNetwork() throws Exception {
        // A refused load reports the request-limit error code, not an error from any network.
        String refused = "error " + AdErrorCode.HTTP_REQUEST_LIMIT_EXCEEDED.code;
        String[] caps = {"showLimit", "clickLimit"};
        for (String cap : caps) {
            // Each cap is set to 1 on its own under its own position name, so the first load
            // passes and the second must be refused.
            ServiceHolder3.instance.applyConfig(null, new JSONObject().put(cap, 1).toString(), "comm");
            flow.serve(AdFormat.REWARD_VIDEO, cap, "2:2:2");
            // Events from serving are cleared, so next() returns this load's first event.
            flow.events.clear();
            flow.load(AdFormat.REWARD_VIDEO.code, cap, 0);
            assertEquals("load 2", flow.next());
            flow.events.clear();
            // Clearing asked here lets the isEmpty check see only the refused load. It also leaves
            // asked empty for the cool-down part below.
            flow.asked.clear();
            flow.load(AdFormat.REWARD_VIDEO.code, cap, 0);
            assertEquals(cap, refused, flow.next());
            assertTrue(flow.asked.isEmpty());
        }

        // Sets one failure as the limit, with a 60000 ms cool-down.
        ServiceHolder3.instance.applyConfig(null, new JSONObject().put("maxFailCount", 1).put("cooldownMs", 60000)
                .toString(), "comm");
        flow.serve(AdFormat.REWARD_VIDEO, "cap2", "2:2:2");
        flow.noFill.add("2");
        // Only the last load's events survive the loop. The asserts expect that load to be refused
        // while asked holds network 2 exactly twice, so the third load never reached it.
        for (int i = 0; i < 3; i++) {
            flow.events.clear();
            flow.load(AdFormat.REWARD_VIDEO.code, "cap2", 0);
            flow.next();
        }
        assertEquals(refused, flow.events.get(0));
        assertEquals("[2, 2]", flow.asked.toString());
    }

    @Test
    public void bidTokenCarriesTheBiddingNetworks() throws Exception {
        // The answer's last field is the GDT platform code, which the token must then carry.
        flow.serve(AdFormat.BID_TOKEN, "tok1", "1:1:1:" + AdPlatformType.TYPE_GDT.code);
        flow.load(AdFormat.BID_TOKEN.code, "tok1", 0);
        String token = flow.next();
        assertTrue(token, token.startsWith("token "));
        // Drops the six-character "token " prefix and decodes the rest with TableCodec into JSON.
        JSONObject decoded = new JSONObject(TableCodec.decodeString(token.substring(6)));
        assertTrue(decoded.toString(), decoded.has(AdPlatformType.TYPE_GDT.jsonKey));
        // Building a bid token asks no network.
        assertTrue(flow.asked.isEmpty());
    }

    @Test
    public void destroyDropsTheLateResultAndKeepsTheController() throws Exception {
        flow.serve(AdFormat.REWARD_VIDEO, "late1", "2:2:2");
        // Network 2's answer is held. The loop below waits up to 5 s for its dispatcher to show up
        // in flow.late, so the result can be delivered by hand after destroy.
        flow.held.add("2");
        AdLoader loader = flow.load(AdFormat.REWARD_VIDEO.code, "late1", 0);
        long end = System.currentTimeMillis() + 5000;
        while (flow.late.isEmpty() && System.currentTimeMillis() < end) {
            flow.idle(20);
        }
        loader.destroy();
        AdLoadDispatcher dispatcher = flow.late.get(0);
        List ads = new ArrayList();
        ads.add(flow.new Ad(dispatcher.slot));
        dispatcher.dispatchAds(ads);
        // Idles 300 ms and then once more, so work posted by the late dispatch has run before
        // events are checked.
        flow.idle(300);
        flow.idle(0);
        assertTrue(flow.events.toString(), flow.events.isEmpty());
        // The controller map, keyed by buildKey of the request, must still hold an entry under the
        // session's lastTime after destroy.
        Map controllers = (Map) GlobalCache.cache.slotMap.get(GlobalCache.cache.buildKey(loader.request));
        assertNotNull(controllers.get(loader.request.session.lastTime));
    }
}
