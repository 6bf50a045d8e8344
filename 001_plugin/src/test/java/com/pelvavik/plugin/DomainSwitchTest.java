package com.pelvavik.plugin;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.pelvavik.server.AdBackendServer;

import java.io.File;
import java.nio.file.Files;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

// Job 3: a candidate base URL is taken only when it answers the check, and it is kept encrypted.
@RunWith(RobolectricTestRunner.class)
public class DomainSwitchTest {
    @Test
    public void candidateIsCheckedAndStoredEncrypted() throws Exception {
        File file = File.createTempFile("backend", ".json");
        file.deleteOnExit();
        Files.write(file.toPath(), "{\"get\": {\"/check\": \"\\\"v1\\\"\"}}".getBytes("UTF-8"));
        AdBackendServer backend = new AdBackendServer(file, 0);
        ContentVerifier verifier = new ContentVerifier("/check", "v1");
        assertTrue(verifier.checkRemoteValue(backend.url(), "/check", "v1"));
        assertFalse(verifier.checkRemoteValue(backend.url(), "/check", "v2"));

        PrefsCache prefs = new PrefsCache(RuntimeEnvironment.getApplication());
        assertTrue(prefs.saveAccount(backend.url()));
        assertFalse(prefs.prefs.getString("k_a_u", "").contains("127.0.0.1"));
        assertEquals(backend.url(), prefs.getAccount());

        backend.stop();
        assertFalse(verifier.checkRemoteValue(backend.url(), "/check", "v1"));
    }
}
