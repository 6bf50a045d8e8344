package com.pelvavik.plugin;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.pelvavik.server.AdBackendServer;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

// Events pass the allow lists, wait in the database and go up in batches.
@RunWith(RobolectricTestRunner.class)
public class EventReportingTest {
    private AdBackendServer backend;

    /**
     * Nulling the singletons and clearing the registries makes each test build a new database and
     * reporter instead of reusing the previous test's.
     */
    @Before
    public void start() throws Exception {
        SensorsDataApi.instances.clear();
        DataCacheManager.instance = null;
        DbHelper.instance = null;
        ServiceHolder3.instance.resources.clear();
        AdSdkHelper.appContext = RuntimeEnvironment.getApplication();
        backend = Backend.start("{}");
        EventReporter2.init(RuntimeEnvironment.getApplication(), new ReportManager());
        // A new common config reloads the allow lists
        ServiceHolder3.instance.applyConfig(null, "{\"dataReport\": {\"et\": {\"ctrl_create\": [\"success\"], \"up_init\": [\"urf\"]}}}", "comm");
    }

    @After
    public void stop() {
        backend.stop();
    }

    /**
     * Each received request's "es" array is one batch; the lock on the received list keeps the
     * server's thread from adding while it is read.
     */
    private List<JSONArray> batches() {
        List<JSONArray> batches = new ArrayList<>();
        synchronized (backend.received) {
            for (JSONObject request : backend.received) {
                batches.add(request.optJSONArray("es"));
            }
        }
        return batches;
    }

    private void awaitStored(final int count) throws Exception {
        Backend.await(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return DbHelper.instance.count(false) == count;
            }
        });
    }

    private void awaitBatches(final int count) throws Exception {
        Backend.await(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return batches().size() == count;
            }
        });
    }

    @Test
    public void loadEventsAreFilteredStoredAndUploadedInBatches() throws Exception {
        EventReporter2.report("ctrl_create", new EventParamsBuilder("success").params);
        EventReporter2.report("ctrl_bin_union", new EventParamsBuilder("load").params);
        EventReporter2.report("ctrl_agent_api", new EventParamsBuilder("show").params);
        EventReporter2.report("ctrl_res", new EventParamsBuilder("load_fail").params);
        // Four reported, three stored: the ctrl_res load_fail event is the one left out, as the
        // last batch check shows.
        awaitStored(3);
        // The flush interval passes; the stand-in has no "events" entry and refuses the batch
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(5000));
        awaitBatches(1);
        assertEquals(3, batches().get(0).length());
        // Still three: the refused batch stays in the database.
        awaitStored(3);

        Backend.answer(backend, "{'events': {}}");
        // 47 new clicks plus the 3 kept make the 50 of one batch.
        for (int i = 0; i < 47; i++) {
            EventReporter2.report("ctrl_agent_api", new EventParamsBuilder("click").params);
        }
        // The 50th stored event fills a batch: the kept three go with it
        awaitBatches(2);
        JSONArray batch = batches().get(1);
        assertEquals(50, batch.length());
        assertTrue(batch.toString().contains("\"event\":\"ctrl_create\""));
        assertTrue(batch.toString().contains("\"action\":\"success\""));
        assertFalse(batch.toString().contains("ctrl_res"));
        // Once the batch is accepted its events are removed.
        awaitStored(0);
    }

    @Test
    public void initResultSendsUpInit() throws Exception {
        Backend.answer(backend, "{'events': {}}");
        // The "urf" result matches the up_init allow list set in start; the pair of 500 and a
        // message becomes the event's ed payload.
        new InitReportTask("urf", new Object[]{500, "no network"}).run();
        awaitStored(1);
        // Same 5000 ms flush step as in the first test, run on the paused main looper.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(5000));
        awaitBatches(1);
        JSONObject event = batches().get(0).getJSONObject(0);
        assertEquals("up_init", event.getString("event"));
        assertEquals("no network", new JSONObject(event.getString("ed")).getString("msg"));
    }
}
