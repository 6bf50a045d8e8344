/*
 * Robolectric tests for fetching and loading the plug-in update. setUp serves fixed bytes at
 * /plugin.apk from a counting FileServer and points the app context statics at the test
 * application. It also resets the static retry counter so each test starts with a full allowance.
 * The expected md5 is taken from a temp file holding the same bytes, so it matches what the server
 * sends.
 */
package com.pelvavik.plugin;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Application;

import java.io.File;
import java.nio.file.Files;
import java.util.concurrent.Callable;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

// The plug-in update is fetched from a local server and loaded; a file whose md5 matches
// is kept in place, a mismatch is fetched again, at most three times a process.
@RunWith(RobolectricTestRunner.class)
public class PluginUpdateTest {
    private FileServer server;
    private Application app;
    /**
     * Served by the server and written to temp files, which makes their md5 the matching one.
     */
    private final byte[] plugin = "plug-in update".getBytes();

    @Before
    public void setUp() throws Exception {
        server = new FileServer();
        server.files.put("/plugin.apk", plugin);
        app = RuntimeEnvironment.getApplication();
        AppGlobals.appContext = app;
        AdManager.init(app);
        // Static, so without this reset, retries used by one test would carry into the next.
        PluginDownloader.retryCount = 0;
    }

    @After
    public void tearDown() {
        server.server.stop(0);
    }

    @Test
    public void matchingFileIsKeptAndNotFetchedAgain() throws Exception {
        File served = File.createTempFile("plugin", ".apk");
        Files.write(served.toPath(), plugin);
        String md5 = AdSdkHelper.fileMd5(served);

        PluginDownloader.downloadFile(app, server.url("/plugin.apk"), md5);
        File kept = new File(PluginDownloader.getAdDir(app), FileNames.PLUGIN_FILE);
        // After a match the bytes are in the plug-in file and the temp file is gone.
        assertArrayEquals(plugin, Files.readAllBytes(kept.toPath()));
        assertFalse(new File(PluginDownloader.getAdDir(app), FileNames.PLUGIN_TEMP_FILE).exists());

        // A second call with the same md5 finds the kept file, and the server count stays at one.
        PluginDownloader.downloadFile(app, server.url("/plugin.apk"), md5);
        assertEquals(1, server.hits.get());
    }

    // At the start the update the loader names is fetched and loaded by its loader class
    @Test
    public void namedUpdateIsFetchedAtTheStartAndLoadedByItsLoaderClass() throws Exception {
        File served = File.createTempFile("plugin", ".apk");
        Files.write(served.toPath(), plugin);
        // A static loader naming the update is set before initSdk and cleared after the wait.
        Utils.pluginLoader = new PluginUpdateLoader(PluginKeys.DEFAULT, server.url("/plugin.apk"), AdSdkHelper.fileMd5(served));
        // Cleared so the wait below only ends when this run loads the update.
        PluginUpdateCallback.loaded = null;
        AdSdkHelper.appContext = app;
        PluginDownloader.initSdk(app);
        FileServer.await(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return PluginUpdateCallback.loaded != null;
            }
        });
        Utils.pluginLoader = null;
        assertTrue(PluginUpdateCallback.loaded.instance instanceof PluginClassLoader);
        // The loaded instance is a PluginClassLoader whose text names the plug-in file.
        assertTrue(PluginUpdateCallback.loaded.instance.toString().contains(FileNames.PLUGIN_FILE));
    }

    @Test
    public void mismatchIsFetchedAtMostThreeTimes() throws Exception {
        // A 32-digit hex value that differs from the served file's md5; one call fetches three
        // times and keeps neither file.
        PluginDownloader.downloadFile(app, server.url("/plugin.apk"), "0123456789abcdef0123456789abcdef");
        assertEquals(3, server.hits.get());
        assertFalse(new File(PluginDownloader.getAdDir(app), FileNames.PLUGIN_FILE).exists());
        assertFalse(new File(PluginDownloader.getAdDir(app), FileNames.PLUGIN_TEMP_FILE).exists());

        PluginDownloader.downloadFile(app, server.url("/plugin.apk"), "0123456789abcdef0123456789abcdef");
        // The retries are used up for the process, so a second call makes no request.
        assertEquals(3, server.hits.get());
    }
}
