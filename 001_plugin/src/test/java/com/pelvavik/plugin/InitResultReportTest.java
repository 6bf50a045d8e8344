package com.pelvavik.plugin;

import static org.junit.Assert.assertEquals;

import com.pelvavik.server.AdBackendServer;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

// Job 4: the init result goes out TableCodec-encoded, and the back end's answer (or the failure)
// comes back to the callback.
@RunWith(RobolectricTestRunner.class)
public class InitResultReportTest {
    private AdBackendServer backend;

    @After
    public void stop() {
        backend.stop();
    }

    private List<Object> report(String config) throws Exception {
        File file = File.createTempFile("backend", ".json");
        file.deleteOnExit();
        Files.write(file.toPath(), config.getBytes("UTF-8"));
        if (backend == null) {
            backend = new AdBackendServer(file, 0);
        }
        HttpRequest2 request = new HttpRequest2(backend.url());
        request.method = "POST";
        request.headers.put(ParamKeys.HEADER_ENCRYPTED, "1");
        request.body = TableCodec.encodeString(new JSONObject().put("apiVer", "3.0").put("appId", "app-1").toString());
        final List<Object> results = new ArrayList<>();
        new LoadTask(new HttpRequestBuilder(request), new ReportCallback() {
            @Override
            public void onMessage(String message) {
                results.add(message);
            }

            @Override
            public void onResult(HttpRequestException error) {
                results.add(error.errorCode);
            }
        }).run();
        return results;
    }

    @Test
    public void reportReachesBackEndAndItsAnswerComesBack() throws Exception {
        assertEquals("{\"accepted\":true}", report("{\"init\": {\"accepted\": true}}").get(0));
        assertEquals("app-1", backend.received.get(0).getString("appId"));
    }

    @Test
    public void emptyAnswerAndSilentServerGiveTheirCodes() throws Exception {
        assertEquals(AdErrorCode.HTTP_SERVER_ERROR.code, report("{}").get(0));
        backend.stop();
        assertEquals(AdErrorCode.HTTP_NETWORK_ERROR.code, report("{}").get(0));
    }
}
