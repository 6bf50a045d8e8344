/*
 * Plays a video through VideoController with Robolectric's shadow MediaPlayer. play() installs the
 * media info for every data source and wires a listener that records callbacks in events and calls
 * start once the size is ready. It then asks FileCacheManager to download the url, passing the
 * controller's progressCallback so the controller goes on to play the cached file. Tests advance
 * the main looper with runFor and check the event order, the cached file, the player's data source
 * and how many times the server was hit.
 */
package com.pelvavik.plugin;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.graphics.SurfaceTexture;
import android.media.MediaPlayer;
import android.os.Looper;

import java.io.File;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

// A video url is cached through FileCacheManager, then VideoController plays the cached
// file (prepared, started, progress, completed); a player error or an unplayable source
// reaches the listener.
@RunWith(RobolectricTestRunner.class)
public class VideoPlaybackTest {
    private FileServer server;
    private final List<String> events = new ArrayList<>();

    @Before
    public void setUp() throws Exception {
        server = new FileServer();
        // The content is 300 zero bytes; the clip's length comes from the media info each test
        // passes to play().
        server.files.put("/clip.mp4", new byte[300]);
        Application app = RuntimeEnvironment.getApplication();
        AppGlobals.appContext = app;
        AdManager.init(app);
    }

    @After
    public void tearDown() {
        server.server.stop(0);
    }

    // A controller whose listener records the events and starts playback once prepared, as the
    // video view does when it plays automatically
    private VideoController play(final ShadowMediaPlayer.MediaInfo info) throws Exception {
        // The provider returns info as given, including null, which the error test uses for a
        // source the player cannot take.
        ShadowMediaPlayer.setMediaInfoProvider(new ShadowMediaPlayer.MediaInfoProvider() {
            @Override
            public ShadowMediaPlayer.MediaInfo get(DataSource dataSource) {
                return info;
            }
        });
        // Fields are set directly rather than through a video view, and playback runs on this
        // MediaPlayer.
        final VideoController controller = new VideoController();
        controller.videoUrl = server.url("/clip.mp4");
        controller.mediaPlayer = new MediaPlayer();
        controller.playerListener = new VideoListener() {
            public void onTextureAvailable(SurfaceTexture surfaceTexture, int width, int height) {
            }

            public void onVideoStart(MediaPlayer mediaPlayer) {
                events.add("start");
            }

            public void onVideoPause(MediaPlayer mediaPlayer) {
            }

            public void onVideoSizeReady(MediaPlayer mediaPlayer) {
                // This call is what begins playback; without it the events would stop at prepared.
                controller.start();
            }

            public void onVideoComplete() {
                events.add("complete");
            }

            public void onVideoError(int what, int extra) {
                events.add("error " + what);
            }

            public void onVideoProgressUpdate(long position, long duration) {
                events.add("progress " + duration);
            }

            public void onPlayProgress(long current, long total) {
            }

            public void onVideoPrepared(MediaPlayer mediaPlayer) {
                events.add("prepared");
            }

            public void onVideoReset() {
            }
        };
        // Cache key 1 and the url name the cached file, and getFile reads it back with the same
        // pair.
        FileCacheManager.instance.loadFile(1, controller.videoUrl, controller.progressCallback);
        FileServer.await(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                // Waits for the download and for play to move on: a playState of at least 2, or
                // any event at all, such as an error.
                return controller.playState >= 2 || !events.isEmpty();
            }
        });
        return controller;
    }

    /**
     * Advances simulated time in 100 ms steps, so 2500 ms takes 25 steps; a value that is not a
     * multiple of 100 is rounded up.
     */
    private void runFor(long millis) {
        for (long t = 0; t < millis; t += 100) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        }
    }

    @Test
    public void cachedVideoPlaysToTheEnd() throws Exception {
        VideoController controller = play(new ShadowMediaPlayer.MediaInfo(2000, 0));
        File cached = FileCacheManager.instance.getFile(1, controller.videoUrl);
        assertTrue(cached.exists());
        // The player was given the local cached path, not the remote url.
        assertEquals(DataSource.toDataSource(cached.getAbsolutePath()), shadowOf(controller.mediaPlayer).getDataSource());
        // 2500 ms covers the 2000 ms clip with time to spare, so completion has happened before
        // the checks.
        runFor(2500);
        assertEquals("prepared", events.get(0));
        assertEquals("start", events.get(1));
        assertTrue(events.contains("progress 2000"));
        assertEquals("complete", events.get(events.size() - 1));
        assertTrue(controller.isCompleted());
        // A single request to the server shows the file was downloaded only once.
        assertEquals(1, server.hits.get());
    }

    @Test
    public void playerErrorReachesListener() throws Exception {
        ShadowMediaPlayer.MediaInfo info = new ShadowMediaPlayer.MediaInfo(2000, 0);
        // The shadow player raises MEDIA_ERROR_UNKNOWN 500 ms into the 2000 ms clip.
        info.scheduleErrorAtOffset(500, MediaPlayer.MEDIA_ERROR_UNKNOWN, 0);
        VideoController controller = play(info);
        runFor(1000);
        assertTrue(events.contains("error " + MediaPlayer.MEDIA_ERROR_UNKNOWN));
        // After the error, playState is left at -1.
        assertEquals(-1, controller.playState);
        // a source the player cannot take is told the same way
        events.clear();
        play(null);
        assertTrue(events.contains("error " + MediaPlayer.MEDIA_ERROR_UNKNOWN));
    }
}
