/*
 * Starts the SDK through FusionAdSdkImpl against a local AdBackendServer whose answers are written
 * as JSON with single quotes and whose URL is saved as the account's base URL. The @Before resets
 * the SDK's static singletons and caches so each test's init starts fresh, runs init, and then
 * replaces EventReporter2.tracker with one that logs each report as "name action extra" in events.
 * Tests read backend.received, the JSON requests the back end got, count them with asked and poll
 * with await, and use FlowSupport to create loaders and see listener results.
 */
package com.pelvavik.plugin;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Looper;

import com.pelvavik.sdk.ads.config.AdCode;
import com.pelvavik.sdk.ads.config.FusionConfig;
import com.pelvavik.sdk.ads.interfaces.ILoader;
import com.pelvavik.server.AdBackendServer;

import java.time.Duration;
import java.util.ArrayList;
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
import org.robolectric.RuntimeEnvironment;

// Through the entry, with the back end's stand-in at the stored base URL: the start-up,
// createLoader/loadAd's checks and the position's waterfall.
@RunWith(RobolectricTestRunner.class)
public class StartTest {
    /**
     * Synchronized because reports can come from SDK threads while the test reads the list;
     * created copies it before iterating.
     */
    private final List<String> events = Collections.synchronizedList(new ArrayList<String>());
    private AdBackendServer backend;
    private FlowSupport flow;

    @Before
    public void start() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // The common config lists two networks, codes 1 and 2, each with an app id and key; pos1's
        // waterfall has one level holding one reward video item, code id 2 at price 2, plus the
        // config values the waterfall test checks.
        backend = Backend.start("{'comm': {'platformArray': [{'platformCode': 1, 'appId': 'gdt-app', 'appKey': 'gdt-key'},"
                + " {'platformCode': 2, 'appId': 'csj-app', 'appKey': 'csj-key'}]}, 'getAd': {"
                + "'pos1': {'wfConfig': {'totalTimeOut': 4000, 'cacheExpTime': 30, 'preLevelStart': 1, 'pushTime': 7},"
                + " 'wfList': [[{'platformCode': 2, 'adType': 'REWARD_VIDEO', 'codeId': '2', 'price': 2}]]}}}");
        // Saving the URL before init is what makes init use this back end, as the first test
        // asserts.
        new PrefsCache(app).saveAccount(backend.url());
        // Clears what an earlier test's init left on the shared initializer, so init runs again
        // and picks up the stored URL.
        SdkInitializer.instance.sdkConfig.currentUrl = null;
        SdkInitializer.instance.initialized = false;
        // Emptied so the first test can see init register the providers again.
        SharedHolder2.instance.values.clear();
        // Cached configs hold the preferences of an earlier test's application.
        ServiceHolder3.instance.resources.clear();
        // These singletons are dropped so they are rebuilt against this test's application.
        SensorsDataApi.instances.clear();
        DataCacheManager.instance = null;
        DbHelper.instance = null;
        AdSdkHelper.appContext = app;
        // An earlier run's common config lets the init result through as up_init.
        ServiceHolder3.instance.applyConfig(null, "{\"dataReport\": {\"et\": {\"up_init\": [\"urs\", \"urf\"]}}}", "comm");
        // Both network flags start false so a test can see init set them.
        resetNetworks();
        FusionConfig config = new FusionConfig.Builder().setAppId("app-1").build();
        // The app id app-1 given here is what the first test reads back from the device info.
        FusionAdSdkImpl.create().init(app, FlowSupport.values(1, config));
        // From here on, each report is logged as name, action and extra joined by spaces; created
        // parses that form back.
        EventReporter2.tracker = new ReportManager() {
            @Override
            public void report(String eventName, String action, JSONObject data, Map map, String extra) {
                events.add(eventName + " " + action + " " + extra);
            }
        };
    }

    private static void resetNetworks() {
        CsjInitializer.initialized = false;
        GdtInitializer.initialized = false;
    }

    @After
    public void stop() {
        // Reset again afterwards so flags set by this test do not leak into the next one.
        resetNetworks();
        backend.stop();
        if (flow != null) {
            flow.stop();
        }
    }

    // Requests carrying key; a position's request (pos) also carries the common fields (src).
    private int asked(String key) {
        int count = 0;
        // Iteration holds the list's lock because requests may be added while it runs.
        synchronized (backend.received) {
            for (JSONObject request : backend.received) {
                // For example, a request holding both pos and src counts for asked("pos") but not
                // for asked("src"); a request with src alone counts for src.
                count += request.has(key) && (key.equals("pos") || !request.has("pos")) ? 1 : 0;
            }
        }
        return count;
    }

    private void await(final String key, final int count) throws Exception {
        Backend.await(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                // Only an exact match ends the wait, so an extra request keeps the condition
                // false.
                return asked(key) == count;
            }
        });
    }

    @Test
    public void startRunsTheRoutinesAndInitialisesTheNetworksOfTheCommonConfig() throws Exception {
        for (AdPlatformType type : new AdPlatformType[]{AdPlatformType.TYPE_ADX, AdPlatformType.TYPE_GDT, AdPlatformType.TYPE_CSJ,
                AdPlatformType.TYPE_BAIDU, AdPlatformType.TYPE_KS, AdPlatformType.TYPE_JD}) {
            // Init registers a provider for each of these six platform types in the holder that
            // @Before emptied.
            assertTrue(type.name(), SharedHolder2.instance.values.get(type) instanceof AdSdkProvider);
        }
        assertEquals("app-1", SdkContext.config.deviceInfo.appId);
        // Init fills in a client id on its own; the test only requires that it is not empty.
        assertFalse(android.text.TextUtils.isEmpty(SdkContext.config.deviceInfo.clientId));
        assertEquals(backend.url(), SdkInitializer.instance.sdkConfig.currentUrl);
        // The init result (uuid) and the common config (src) went to the stored base URL.
        await("uuid", 1);
        await("src", 1);
        Backend.await(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return CsjInitializer.initialized && GdtInitializer.initialized;
            }
        });
        // Each network of the list started with its own app id and key
        String log = FlowSupport.networkLog();
        assertTrue(log, log.contains("gdt init gdt-app\n") && log.contains("csj init csj-app csj-key\n"));
        // The cached common config keeps both networks from the answer.
        RemoteConfig cached = (RemoteConfig) ServiceHolder3.instance.getConfig(null, RemoteConfig.class, false);
        assertEquals(2, cached.platformArray.length());
        // The init result was stored as up_init and goes up when the flush interval passes.
        Backend.await(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                // DbHelper.instance is checked for null first because @Before cleared it; exactly
                // one stored row must exist before the flush.
                return DbHelper.instance != null && DbHelper.instance.count(false) == 1;
            }
        });
        // The 5000 ms advanced here is taken as enough to pass the flush interval.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(5000));
        await("es", 1);
        // The newest request must be the flush, whose first entry under es is the up_init event.
        assertEquals("up_init", backend.received.get(backend.received.size() - 1).getJSONArray("es")
                .getJSONObject(0).getString("event"));

        // A load on a new day fetches it again, a second load that day does not.
        AppSettings.text = "";
        flow = new FlowSupport();
        ILoader loader = FusionAdSdkImpl.create().createLoader(flow.activity);
        loader.loadAd(AdFormat.REWARD_VIDEO.code, FlowSupport.values(2, code("pos1"), 3, flow.new Listener()));
        // The first load raises the src count to 2; the second load below must leave it there.
        await("src", 2);
        loader.loadAd(AdFormat.REWARD_VIDEO.code, FlowSupport.values(2, code("pos1"), 3, flow.new Listener()));
        // Gives the second load 300 ms to send a request before the count is checked.
        flow.idle(300);
        assertEquals(2, asked("src"));
    }

    private static AdCode code(String codeId) {
        return new AdCode.Builder().setCodeId(codeId).build();
    }

    // The flags of the ctrl_create event the load reported, as "context adCode adForm" (a load task
    // started before reports more on its own thread, also after the list is cleared).
    private String created(ILoader loader, int format, Object... values) throws Exception {
        events.clear();
        loader.loadAd(format, FlowSupport.values(values));
        String first = null;
        // Iterates over a copy, because SDK threads may append to events during the loop.
        for (String reported : new ArrayList<String>(events)) {
            if (first == null && reported.startsWith("ctrl_create ")) {
                first = reported;
            }
        }
        String[] event = first.split(" ", 3);
        JSONObject extra = new JSONObject(event[2]);
        // For example, a fail report whose extra is {"adForm":true} yields "ctrl_create fail false
        // false true".
        return event[0] + " " + event[1] + " " + extra.optBoolean("context") + " " + extra.optBoolean("adCode")
                + " " + extra.optBoolean("adForm");
    }

    @Test
    public void createLoaderAndLoadAdReportWhatIsMissing() throws Exception {
        flow = new FlowSupport();
        ILoader loader = FusionAdSdkImpl.create().createLoader(flow.activity);
        // An unknown format code flags adForm, a missing code flags adCode, and a full set of
        // values reports success with no flags.
        assertEquals("ctrl_create fail false false true", created(loader, 99, 2, code("pos1"), 3, flow.new Listener()));
        assertEquals("ctrl_create fail false true false", created(loader, AdFormat.REWARD_VIDEO.code, 3, flow.new Listener()));
        assertEquals("ctrl_create success false false false", created(loader, AdFormat.REWARD_VIDEO.code, 2, code("pos1"), 3, flow.new Listener()));
        // The load task ran: the position's waterfall was asked for.
        await("pos", 1);
        ((AdLoader) loader).destroy();
        // After destroy, the same call reports failure with only the context flag set.
        assertEquals("ctrl_create fail true false false", created(loader, AdFormat.REWARD_VIDEO.code, 2, code("pos1"), 3, flow.new Listener()));
    }

    @Test
    public void waterfallIsHeldAndCachedAndAFailedOrEmptyAnswerGivesThePluginsCode() throws Exception {
        flow = new FlowSupport();
        ILoader loader = FusionAdSdkImpl.create().createLoader(flow.activity);
        loader.loadAd(AdFormat.REWARD_VIDEO.code, FlowSupport.values(2, code("pos1"), 3, flow.new Listener()));
        // The first load asks the back end and loads the item with code id 2.
        assertEquals("load 2", flow.next());
        AdConfigData data = (AdConfigData) ServiceHolder3.instance.getConfig(
                new JSONObject().put("pos", new JSONObject().put("posId", "pos1")), AdConfigData.class, false);
        // The cached waterfall maps the answer's fields: totalTimeOut 4000 becomes timeout,
        // cacheExpTime 30 becomes startTime as 30 × 60000 = 1800000 ms, preLevelStart 1 becomes
        // renderType, pushTime 7 becomes pushTs, and the single level becomes extraList.
        assertEquals(4000, data.timeout);
        assertEquals(30 * 60000L, data.startTime);
        assertEquals(1, data.renderType);
        assertEquals(7, data.pushTs);
        assertEquals(1, data.extraList.length());

        // The next load is served from the cached waterfall, though the back end dropped it.
        Backend.answer(backend, "{}");
        flow.events.clear();
        loader.loadAd(AdFormat.REWARD_VIDEO.code, FlowSupport.values(2, code("pos1"), 3, flow.new Listener()));
        assertEquals("load 2", flow.next());
        // The back end is still asked a second time, although its empty answer is not used for
        // this load.
        await("pos", 2);

        // pos2 gets an answer with an empty waterfall list and pos3 gets no entry at all; these
        // give HTTP_SUCCESS_NO_DATA and CONFIG_ASYNC_CONFIG_EMPTY.
        Backend.answer(backend, "{'getAd': {'pos2': {'wfConfig': {'pushTime': 7}, 'wfList': []}}}");
        String[] positions = {"pos2", "pos3"};
        AdErrorCode[] codes = {AdErrorCode.HTTP_SUCCESS_NO_DATA, AdErrorCode.CONFIG_ASYNC_CONFIG_EMPTY};
        for (int i = 0; i < 2; i++) {
            flow.events.clear();
            loader.loadAd(AdFormat.REWARD_VIDEO.code, FlowSupport.values(2, code(positions[i]), 3, flow.new Listener()));
            assertEquals(positions[i], "error " + codes[i].code, flow.next());
        }
    }
}
