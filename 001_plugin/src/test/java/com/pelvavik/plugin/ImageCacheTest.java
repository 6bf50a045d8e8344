/*
 * Checks BitmapLoader against a local FileServer. A good PNG is fetched once, stored in
 * FileCacheManager and read back from disk on the second load. A missing file reports false with
 * no bitmap and no cache entry, and NativeAdHolder sizes its picture to its frame. Before each
 * test, setUp sets the plug-in's app context and runs AdManager.init, and tearDown stops the
 * server after it.
 */
package com.pelvavik.plugin;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.graphics.Bitmap;
import android.widget.FrameLayout;

import java.io.ByteArrayOutputStream;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

// An image is fetched once into the disk cache and served from it afterwards; a failed
// fetch reaches the callback.
@RunWith(RobolectricTestRunner.class)
public class ImageCacheTest {
    private FileServer server;

    @Before
    public void setUp() throws Exception {
        server = new FileServer();
        Application app = RuntimeEnvironment.getApplication();
        AppGlobals.appContext = app;
        AdManager.init(app);
    }

    @After
    public void tearDown() {
        server.server.stop(0);
    }

    // Loads the url and returns {success, bitmap}
    private Object[] load(String url) throws Exception {
        // The success flag is inserted at index 0 and the bitmap appended. Whichever callback runs
        // first, the flag ends up first and the bitmap second.
        final List<Object> results = new ArrayList<>();
        BitmapLoader loader = new BitmapLoader();
        loader.url = url;
        loader.listener = new BitmapCallback2() {
            @Override
            public void onBitmapLoaded(Bitmap bitmap) {
                results.add(bitmap);
            }
        };
        loader.callback = new AdLoadCallback2() {
            @Override
            public void onCallback(boolean success) {
                results.add(0, success);
            }
        };
        BitmapLoader.loadBitmap(loader);
        // The wait ends once a Boolean sits at index 0. The bitmap listener is not awaited
        // separately.
        FileServer.await(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return !results.isEmpty() && results.get(0) instanceof Boolean;
            }
        });
        // Index 1 is null when only the flag arrived, as on a failed fetch.
        return new Object[]{results.get(0), results.size() > 1 ? results.get(1) : null};
    }

    @Test
    public void imageIsFetchedOnceThenServedFromDiskCache() throws Exception {
        ByteArrayOutputStream png = new ByteArrayOutputStream();
        // An 8×6 bitmap, so the width and the height give distinct checks for the two loads.
        Bitmap.createBitmap(8, 6, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, png);
        server.files.put("/icon.png", png.toByteArray());
        String url = server.url("/icon.png");

        Object[] first = load(url);
        assertEquals(Boolean.TRUE, first[0]);
        assertEquals(8, ((Bitmap) first[1]).getWidth());
        // The first load leaves a file under key (2, url), the same key the failure test expects
        // to stay empty.
        assertNotNull(FileCacheManager.instance.getFile(2, url));

        Object[] second = load(url);
        assertEquals(Boolean.TRUE, second[0]);
        assertEquals(6, ((Bitmap) second[1]).getHeight());
        // The server counted a single request across both loads, so the second bitmap came from
        // the disk cache.
        assertEquals(1, server.hits.get());
    }

    @Test
    public void failedFetchReachesCallback() throws Exception {
        String url = server.url("/gone.png");
        Object[] result = load(url);
        assertEquals(Boolean.FALSE, result[0]);
        assertNull(result[1]);
        assertNull(FileCacheManager.instance.getFile(2, url));
        // This only requires that the request reached the server; the count is not pinned to one.
        assertTrue(server.hits.get() >= 1);
    }

    @Test
    public void nativeCardPictureIsFittedToItsFrame() throws Exception {
        ByteArrayOutputStream png = new ByteArrayOutputStream();
        // A 40×20 picture, which has a 2:1 ratio.
        Bitmap.createBitmap(40, 20, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, png);
        server.files.put("/pic.png", png.toByteArray());
        Application app = RuntimeEnvironment.getApplication();
        // The holder starts fetching on construction, and the test only waits for the image view's
        // drawable to be set.
        final NativeAdHolder holder = new NativeAdHolder(app, AdPlatformType.TYPE_ADX, new FrameLayout(app), server.url("/pic.png"));
        FileServer.await(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return holder.imageView.getDrawable() != null;
            }
        });
        // An unmeasured frame takes the screen width; the height keeps the picture's 2:1
        int width = app.getResources().getDisplayMetrics().widthPixels;
        assertEquals(width, holder.imageView.getLayoutParams().width);
        // For example, a 480-pixel-wide screen gives 480×240.
        assertEquals(width / 2, holder.imageView.getLayoutParams().height);
    }
}
