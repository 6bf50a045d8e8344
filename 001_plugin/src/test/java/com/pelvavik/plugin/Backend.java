package com.pelvavik.plugin;

import static org.junit.Assert.assertTrue;

import com.pelvavik.server.AdBackendServer;

import java.io.File;
import java.nio.file.Files;
import java.util.concurrent.Callable;

// The back end's stand-in answering from a JSON text, with the plug-in's base URL pointed at it.
final class Backend {
    static AdBackendServer start(String config) throws Exception {
        File file = File.createTempFile("backend", ".json");
        file.deleteOnExit();
        AdBackendServer backend = new AdBackendServer(file, 0);
        answer(backend, config);
        SdkInitializer.instance.sdkConfig.currentUrl = backend.url();
        return backend;
    }

    static void answer(AdBackendServer backend, String config) throws Exception {
        // Quotes swap so tests write JSON with single quotes, unescaped.
        Files.write(backend.file.toPath(), config.replace('\'', '"').getBytes("UTF-8"));
    }

    static void await(Callable<Boolean> condition) throws Exception {
        // Up to 500 polls 20 ms apart, about ten seconds, then one final assert.
        for (int i = 0; i < 500 && !condition.call(); i++) {
            Thread.sleep(20);
        }
        assertTrue(condition.call());
    }
}
