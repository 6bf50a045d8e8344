/*
 * Exercises the init-report path. report writes a config to a temp file and serves it from one
 * AdBackendServer kept for the test. It then runs a LoadTask with a TableCodec-encoded POST and
 * collects the answer text or the error code. The last test instead starts the SDK with a saved
 * account URL and waits until a received event batch carries up_init. stop stops the test's server
 * after each test.
 */
package com.pelvavik.plugin;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Looper;

import com.pelvavik.sdk.ads.config.FusionConfig;
import com.pelvavik.server.AdBackendServer;

import java.io.File;
import java.nio.file.Files;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

// The init result goes out TableCodec-encoded, and the back end's answer (or the failure)
// comes back to the callback; a start reports it as up_init.
@RunWith(RobolectricTestRunner.class)
public class InitResultReportTest {
    private AdBackendServer backend;

    @After
    public void stop() {
        backend.stop();
    }

    private List<Object> report(String config) throws Exception {
        // Only the first call builds the server; later calls reuse it. After backend.stop(), a
        // further call therefore reaches nothing and yields the network error code.
        File file = File.createTempFile("backend", ".json");
        file.deleteOnExit();
        Files.write(file.toPath(), config.getBytes("UTF-8"));
        if (backend == null) {
            backend = new AdBackendServer(file, 0);
        }
        HttpRequest2 request = new HttpRequest2(backend.url());
        request.method = "POST";
        // The header marks the body as encrypted, matching the TableCodec encoding applied on the
        // next line.
        request.headers.put(ParamKeys.HEADER_ENCRYPTED, "1");
        request.body = TableCodec.encodeString(new JSONObject().put("apiVer", "3.0").put("appId", "app-1").toString());
        final List<Object> results = new ArrayList<>();
        // run() is called directly, so the request and its callback finish on the test thread
        // before results is returned.
        new LoadTask(new HttpRequestBuilder(request), new ReportCallback() {
            @Override
            public void onMessage(String message) {
                results.add(message);
            }

            @Override
            public void onResult(HttpRequestException error) {
                // A failure adds the exception's errorCode, so results holds either the answer
                // string or an Integer code.
                results.add(error.errorCode);
            }
        }).run();
        return results;
    }

    @Test
    public void reportReachesBackEndAndItsAnswerComesBack() throws Exception {
        // The init object comes back re-serialised without spaces, and received holds the decoded
        // request body, so appId reads back as sent.
        assertEquals("{\"accepted\":true}", report("{\"init\": {\"accepted\": true}}").get(0));
        assertEquals("app-1", backend.received.get(0).getString("appId"));
    }

    @Test
    public void emptyAnswerAndSilentServerGiveTheirCodes() throws Exception {
        // An empty config has no init answer, which the task reports as the server error code.
        assertEquals(AdErrorCode.HTTP_SERVER_ERROR.code, report("{}").get(0));
        backend.stop();
        assertEquals(AdErrorCode.HTTP_NETWORK_ERROR.code, report("{}").get(0));
    }

    // The start's init result goes up as up_init once the common config, which allows that event,
    // is applied: before it only a few built-in events may be sent.
    @Test
    public void startReportsTheInitResultOnceTheCommonConfigAllowsIt() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        backend = Backend.start("{'init': {'accepted': true}, 'comm': {'dataReport': {'et': {'up_init': ['urs', 'urf']}}}}");
        // The saved account URL points the SDK's requests at this server.
        new PrefsCache(app).saveAccount(backend.url());
        // Reset so that init runs again even if an earlier test already initialised the singleton.
        SdkInitializer.instance.initialized = false;
        // No earlier test's cached config or event store.
        ServiceHolder3.instance.resources.clear();
        SensorsDataApi.instances.clear();
        DataCacheManager.instance = null;
        DbHelper.instance = null;
        FusionAdSdkImpl.create().init(app, FlowSupport.values(1, new FusionConfig.Builder().setAppId("app-1").build()));
        Backend.await(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                // The first wait ends once DbHelper's store has been created and count(false)
                // reports one row.
                return DbHelper.instance != null && DbHelper.instance.count(false) == 1;
            }
        });
        // Advances the main looper five seconds so that scheduled sends can run.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(5000));
        final List<JSONObject> events = new ArrayList<>();
        Backend.await(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                synchronized (backend.received) {
                    // Requests without an es array are skipped. Matches pile up across polls and
                    // may repeat, but index 0 stays the first batch found.
                    for (JSONObject request : backend.received) {
                        if (request.has("es")) {
                            events.add(request);
                        }
                    }
                }
                return !events.isEmpty();
            }
        });
        // Only the first event of the first batch is checked.
        assertEquals("up_init", events.get(0).getJSONArray("es").getJSONObject(0).getString("event"));
    }
}
