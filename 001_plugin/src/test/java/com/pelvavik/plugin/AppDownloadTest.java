/*
 * Each test runs under Robolectric against a fresh FileServer: its files map serves the bytes, its
 * hits counter counts requests, and its await polls a condition until it holds. setUp points the
 * plugin's global context and file-provider settings at the test application, so install intents
 * carry the host's authority; tearDown stops the server. Assertions read Robolectric shadows:
 * started activities for installer launches and posted notifications for progress.
 */
package com.pelvavik.plugin;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.pelvavik.sdk.ads.content.CommonFileProvider;

import java.io.InputStream;
import java.util.concurrent.Callable;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

// An advertised app downloads from a local server with a progress notification, the
// finished file goes to the installer through the host's file provider, a click on the
// notification reaches the receiver, and a broken download ends without an install.
@RunWith(RobolectricTestRunner.class)
public class AppDownloadTest {
    private FileServer server;
    private Application app;

    @Before
    public void setUp() throws Exception {
        server = new FileServer();
        app = RuntimeEnvironment.getApplication();
        AppGlobals.appContext = app;
        AdManager.init(app);
        // The install Uri is built through this provider class and authority; the first test
        // asserts the authority.
        ActivityUtils.fileProviderClass = CommonFileProvider.class.getName();
        ActivityUtils.fileProviderAuthority = app.getPackageName() + ".XfpFileProvider";
    }

    @After
    public void tearDown() {
        // Stopping with no delay frees the server before the next test builds a new one.
        server.server.stop(0);
    }

    private DeepLinkInfo app(String path) {
        DeepLinkInfo info = new DeepLinkInfo();
        info.appName = "Game";
        info.packageName = "com.example.game";
        info.downloadUrl = server.url(path);
        return info;
    }

    /**
     * getNextStartedActivity removes the intent it returns, so each call waits for the next start;
     * the one-slot array lets the callback hand the intent out.
     */
    private Intent awaitStartedActivity() throws Exception {
        final Intent[] started = new Intent[1];
        FileServer.await(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                started[0] = shadowOf(app).getNextStartedActivity();
                return started[0] != null;
            }
        });
        return started[0];
    }

    private View text(View root, String id) {
        return root.findViewById(ActivityUtils.getViewId(id));
    }

    @Test
    public void downloadShowsProgressInstallsAndNotificationClickInstallsAgain() throws Exception {
        byte[] apk = new byte[700];
        // Byte values wrap past 127, so any dropped or reordered byte fails the array comparison
        // below.
        for (int i = 0; i < apk.length; i++) {
            apk[i] = (byte) i;
        }
        server.files.put("/game.apk", apk);
        // The empty down_end file is the tracker's end-of-download target; its request is the
        // second hit awaited below.
        server.files.put("/down_end", new byte[0]);
        DeepLinkInfo info = app("/game.apk");
        // The clicked ad's tracker hears the download's end
        TaskManagerHolder.instance.downloader.tracker = new AdEventTracker(server.trackedAd("down_end", "/down_end"), new ClickRecord());
        TaskManagerHolder.instance.startDownload(info);

        Intent install = awaitStartedActivity();
        assertEquals(Intent.ACTION_VIEW, install.getAction());
        assertEquals("application/vnd.android.package-archive", install.getType());
        assertEquals(app.getPackageName() + ".XfpFileProvider", install.getData().getAuthority());
        // Without read permission the installer could not open the content Uri.
        assertTrue((install.getFlags() & Intent.FLAG_GRANT_READ_URI_PERMISSION) != 0);
        // Reading back through the content resolver proves that the Uri resolves to the downloaded
        // bytes.
        InputStream in = app.getContentResolver().openInputStream(install.getData());
        byte[] read = new byte[apk.length];
        assertEquals(apk.length, in.read(read));
        assertArrayEquals(apk, read);

        NotificationManager manager = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
        Notification notification = shadowOf(manager).getAllNotifications().get(0);
        // contentView is RemoteViews; applying it inflates real views whose texts and progress can
        // be read.
        View view = notification.contentView.apply(app, new FrameLayout(app));
        assertEquals("Game", ((TextView) text(view, "tv_title")).getText().toString());
        assertEquals("700/700", ((TextView) text(view, "tv_progress_desc")).getText().toString());
        ProgressBar bar = (ProgressBar) text(view, "pb_percent");
        assertEquals(700, bar.getMax());
        assertEquals(700, bar.getProgress());
        // Two hits: the apk fetch and the down_end ping.
        FileServer.await(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return server.hits.get() == 2;
            }
        });

        // A click on a finished download installs it again, without fetching it again
        notification.contentIntent.send();
        // Runs the main-thread work queued by the sent PendingIntent.
        ShadowLooper.idleMainLooper();
        assertEquals(install.getData(), awaitStartedActivity().getData());
        // Still two hits: the second install reuses the stored file.
        assertEquals(2, server.hits.get());
    }

    // An own card's click starts its app's download and the card reads its state; a click on the
    // notification pauses it, and the card resumes it
    @Test
    public void cardClickDownloadsNotificationClickPausesAndTheCardResumes() throws Exception {
        server.files.put("/big.slow", new byte[900]);
        AdInfo ad = new AdInfo();
        ad.clickAction = 2;
        ad.renderState = new StrategyConfig();
        ad.appName = "Game";
        ad.deepLink = "com.example.game";
        ad.downloadUrl = server.url("/big.slow");
        final AdxNativeAdData card = new AdxNativeAdData(ad);
        card.clickController.handleClick(new View(app));
        final NotificationManager manager = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
        FileServer.await(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return !shadowOf(manager).getAllNotifications().isEmpty();
            }
        });
        // Once the notification is up, the card reports 4; the notification click must move it off
        // 4, and it must settle at 32.
        assertEquals(4, card.getDownloadStatus());
        Notification notification = shadowOf(manager).getAllNotifications().get(0);
        notification.contentIntent.send();
        FileServer.await(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return card.getDownloadStatus() != 4;
            }
        });
        // The sleep lets work still under way change the status again, so the check sees where it
        // settles.
        Thread.sleep(300);
        assertEquals(32, card.getDownloadStatus());
        // Progress strictly between 0 and 100 shows that the download stopped partway, after one
        // request and with no installer started.
        assertTrue(card.getProgress() > 0 && card.getProgress() < 100);
        assertEquals(1, server.hits.get());
        assertNull(shadowOf(app).getNextStartedActivity());

        // Resuming makes a second request and finishes into an install; the card then reports 8.
        card.resumeAppDownload();
        awaitStartedActivity();
        assertEquals(2, server.hits.get());
        assertEquals(8, card.getDownloadStatus());
    }

    @Test
    public void brokenDownloadIsRetriedThenEndsWithoutInstall() throws Exception {
        // No such file is in the server's map, so every request for it fails.
        DeepLinkInfo info = app("/missing.apk");
        TaskManagerHolder.instance.startDownload(info);
        final AdUnit unit = TaskManagerHolder.instance.getTaskState(info);
        FileServer.await(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                // Three hits and a status that is neither running nor pending mark the end of the
                // tries.
                return server.hits.get() == 3 && AdSdkHelper.getTaskStatus(unit) != DownloadStatus.RUNNING
                        && AdSdkHelper.getTaskStatus(unit) != DownloadStatus.PENDING;
            }
        });
        // After a further wait the count must still be three: no further try is made.
        Thread.sleep(200);
        assertEquals(3, server.hits.get());
        assertNotEquals(DownloadStatus.COMPLETED, AdSdkHelper.getTaskStatus(unit));
        assertNull(shadowOf(app).getNextStartedActivity());
    }
}
