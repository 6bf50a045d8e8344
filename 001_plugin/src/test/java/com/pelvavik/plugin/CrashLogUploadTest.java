package com.pelvavik.plugin;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import com.pelvavik.server.AdBackendServer;

import java.io.File;
import java.nio.file.Files;
import java.util.concurrent.Callable;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

// Crash logs left from an earlier run go up at start-up and are deleted once taken.
@RunWith(RobolectricTestRunner.class)
public class CrashLogUploadTest {
    @Test
    public void pendingCrashLogsAreUploadedThenDeleted() throws Exception {
        Context app = RuntimeEnvironment.getApplication();
        AdSdkHelper.appContext = app;
        final AdBackendServer backend = Backend.start("{}");
        RequestSender sender = new RequestSender();
        sender.init(app, new InitHelper(StatsHolder.instance));
        AdSdkHelper.networkClient = sender;
        File dir = new File(app.getFilesDir(), "pv_crash");
        dir.mkdirs();
        final File crash = new File(dir, "crash-1.log");
        Files.write(crash.toPath(), "{\"crash\": {\"stack\": \"at com.pelvavik.plugin.AdLoader\"}}".getBytes("UTF-8"));
        // Not a .log file, so the assertion after the first init expects it gone without being
        // sent.
        File other = new File(dir, "trace.txt");
        other.createNewFile();

        // The stand-in has no "crash" entry and refuses it: the log stays
        CrashLogManager.instance.init(app);
        Backend.await(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return backend.received.size() == 1;
            }
        });
        assertFalse(other.exists());
        assertEquals("at com.pelvavik.plugin.AdLoader", backend.received.get(0).getJSONObject("crash").getString("stack"));
        // Gives a late delete time to happen, so the check proves the refused log was kept.
        Thread.sleep(200);
        assertTrue(crash.exists());

        // Now the config has a crash entry, so the second upload is accepted and the log is
        // removed.
        Backend.answer(backend, "{'crash': {}}");
        CrashLogManager.instance.init(app);
        Backend.await(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return !crash.exists();
            }
        });

        for (int i = 0; i < 5; i++) {
            new File(dir, "crash-" + i + ".log").createNewFile();
        }
        CrashLogManager.instance.init(app);
        // The five empty logs are gone as soon as init returns, and the count staying at two shows
        // none of them was sent.
        assertEquals(0, dir.list().length);
        Thread.sleep(200);
        assertEquals(2, backend.received.size());
        backend.stop();
    }
}
