/*
 * Attaches native ad cards to Robolectric activities and checks what they draw. A local FileServer
 * serves a PNG built in memory. assertDrawn polls through FileServer.await, idling the main looper
 * each time, until an image in the card holds a bitmap, and then checks the collected texts. The
 * second test binds tracked ad data to a root view and waits until the server has counted one hit.
 */
package com.pelvavik.plugin;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import java.io.ByteArrayOutputStream;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

// Each own native card draws the ad's title, text, image and button once attached.
@RunWith(RobolectricTestRunner.class)
public class NativeCardTest {

    /**
     * Walks the tree depth-first in child order, adding every TextView's text and every ImageView.
     * Texts therefore come out in layout order.
     */
    private static void collect(View v, List<String> texts, List<ImageView> images) {
        if (v instanceof TextView) {
            texts.add(((TextView) v).getText().toString());
        }
        if (v instanceof ImageView) {
            images.add((ImageView) v);
        }
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                collect(((ViewGroup) v).getChildAt(i), texts, images);
            }
        }
    }

    private static void assertDrawn(final BaseAdView2 card, String... expected) throws Exception {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        // The listener only has to exist; both methods are no-ops, and the test looks only at what
        // is drawn.
        card.setViewInteractionListener(new DismissHandler() {
            public void dismiss() { }
            public void onInteraction(BaseAdView2 view, List clickViews) { }
        });
        activity.setContentView(card);
        final List<String> texts = new ArrayList<>();
        final List<ImageView> images = new ArrayList<>();
        // Each poll idles the main looper and re-collects from scratch, because the image arrives
        // from the server asynchronously. await keeps calling until the condition returns true.
        FileServer.await(new Callable<Boolean>() {
            public Boolean call() {
                shadowOf(Looper.getMainLooper()).idle();
                texts.clear();
                images.clear();
                collect(card, texts, images);
                // a card's image is the picture in its media frame
                if (card instanceof NativeAdBaseView) {
                    // For a NativeAdBaseView only images under containerLayout count, so a bitmap
                    // elsewhere in the card does not end the wait.
                    images.clear();
                    collect(((NativeAdBaseView) card).containerLayout, new ArrayList<String>(), images);
                }
                for (ImageView image : images) {
                    // An image counts as drawn only once its drawable is a BitmapDrawable. Any
                    // other drawable keeps the poll going.
                    if (image.getDrawable() instanceof BitmapDrawable) {
                        return true;
                    }
                }
                return false;
            }
        });
        // Texts are joined with "|" and searched as substrings, so an expected text may be part of
        // a longer label. With no expected texts, only the image check applies.
        for (String text : expected) {
            assertTrue(text + " in " + texts, String.join("|", texts).contains(text));
        }
    }

    @Test
    public void eachCardDrawsTitleTextImageAndButton() throws Exception {
        FileServer server = new FileServer();
        // Both AppGlobals.appContext and AdManager.init point at the Robolectric application
        // before any card is built.
        AppGlobals.appContext = RuntimeEnvironment.getApplication();
        AdManager.init(RuntimeEnvironment.getApplication());
        ByteArrayOutputStream png = new ByteArrayOutputStream();
        // An 8x6 PNG is encoded in memory and served at /a.png. It is used both as the download
        // URL and as the image URL.
        Bitmap.createBitmap(8, 6, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, png);
        server.files.put("/a.png", png.toByteArray());
        // The expected strings Title, Text and Open are exactly the values set here plus the
        // button text override below.
        final AdInfo ad = new AdInfo();
        ad.adId = "Title";
        ad.displayTitle = "Text";
        ad.playUrl = "Open";
        ad.downloadUrl = server.url("/a.png");
        ad.imageUrl = server.url("/a.png");
        // Price, view binding and the listener are overridden as no-ops, and the button text is
        // fixed at Open.
        NativeAdData data = new AdxNativeAdData(ad) {
            public double getPrice() { return 0; }
            public void bindViews(ViewGroup root, List view2, List view3) { }
            public void setListener(AvailabilityCheck availabilityCheck) { }
            public String getButtonText() { return "Open"; }
        };
        AdConfig config = new AdConfig();
        // One DimensionInfo built from a type-1 config is shared by all three cards.
        config.type = 1;
        DimensionInfo dims = new DimensionInfo(config);
        try {
            assertDrawn(new CardAdView(RuntimeEnvironment.getApplication(), data, dims, 1.0f), "Title", "Text", "Open");
            assertDrawn(new NativeAdCardView(RuntimeEnvironment.getApplication(), data, dims, 1.0f), "Title", "Text", "Open");
            // The image card's only text is the app line, styled with a hidden colour: only its image shows
            assertDrawn(new ImageAdView(RuntimeEnvironment.getApplication(), data, dims));
        } finally {
            // Stopped with no delay in finally, so the server stops even when an assertion fails.
            server.server.stop(0);
        }
    }

    // An own card pings its impression once its view is on screen
    @Test
    public void ownCardPingsItsImpressionWhenShown() throws Exception {
        final FileServer server = new FileServer();
        AppGlobals.appContext = RuntimeEnvironment.getApplication();
        FrameLayout root = new FrameLayout(RuntimeEnvironment.getApplication());
        // Binds the tracked ad to an empty root, which the activity then shows. The wait passes
        // only when the server has counted exactly one hit.
        new AdxNativeAdData(server.trackedAd("impression", "/imp")).bindViews(root, new ArrayList());
        Robolectric.buildActivity(Activity.class).setup().get().setContentView(root);
        try {
            FileServer.await(new Callable<Boolean>() {
                public Boolean call() {
                    return server.hits.get() == 1;
                }
            });
        } finally {
            server.server.stop(0);
        }
    }
}
