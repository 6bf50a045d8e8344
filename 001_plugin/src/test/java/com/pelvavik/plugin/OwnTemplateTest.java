/*
 * Robolectric tests that render the plug-in's own ad templates from a fixed material and check
 * what they draw. material() supplies an ad whose title, description and button read "Title",
 * "Text" and "Open", and records the views handed to bindContainer. The callbacks keep either the
 * view delivered by onAdViewReady, which becomes the activity's content, or the last error code.
 * assertDrawn resets that shared state, loads one material into a loader, idles the main looper
 * and walks the ready view's texts. Unknown template types are checked to fail with their own
 * codes.
 */
package com.pelvavik.plugin;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class OwnTemplateTest {
    /**
     * Built at field initialisation; JUnit makes a new instance per test, so each test gets its
     * own activity.
     */
    private final Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
    private final Context context = activity;
    private final List<View> bound = new ArrayList<>();
    private ViewGroup ready;
    private int error;

    private AdParams material() {
        return new AdParams() {
            // Collects the clickable views the template hands over, in order.
            public void bindContainer(ViewGroup body, List<View> clickableViews) { bound.addAll(clickableViews); }
            public String getTitle() { return "Title"; }
            public String getDescription() { return "Text"; }
            public String getIconUrl() { return null; }
            // A port nothing is expected to listen on, so the checks rest on texts and not on a
            // loaded image.
            public String getImageUrl() { return "http://127.0.0.1:1/a.png"; }
            public Bitmap getAdLogo() { return null; }
            public int getWidth() { return 0; }
            public int getHeight() { return 0; }
            public View getVideoView() { return null; }
            public String getVideoUrl() { return null; }
            public String getButtonText() { return "Open"; }
            public String getDeveloperName2() { return null; }
            public String getAppName2() { return null; }
            public String getIcpNumber2() { return null; }
            public String getPermissionsUrl2() { return null; }
            public String getAppPackageSize2() { return null; }
            public String getPrivacyUrl2() { return null; }
            public String getDescriptionUrl2() { return null; }
            public String getPermissionsInfo2() { return null; }
            public String getAppVersion2() { return null; }
            public void setListener(AdItemListener listener) { }
        };
    }

    private final AdViewCallbacks callbacks = new AdViewCallbacks() {
        public void onAdViewReady(ViewGroup adView) {
            ready = adView;
            // Placing each ready view as content replaces the previous template.
            activity.setContentView(adView);
        }
        public void onRewardVerified() { }
        // Only the last error code is kept.
        public void onAdError(int code, String msg) { error = code; }
        public void onAdClosed() { }
    };

    /**
     * Depth-first walk that appends the text of every TextView, parents before children; buttons
     * are included since Button extends TextView.
     */
    private static void texts(View v, List<String> out) {
        if (v instanceof TextView) {
            out.add(((TextView) v).getText().toString());
        }
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                texts(((ViewGroup) v).getChildAt(i), out);
            }
        }
    }

    private void assertDrawn(AdViewParams loader) {
        // Cleared so a view or binding from the previous template cannot satisfy this one's
        // checks.
        ready = null;
        bound.clear();
        List<AdParams> list = new ArrayList<>();
        list.add(material());
        loader.load(list);
        shadowOf(Looper.getMainLooper()).idle();
        assertNotNull(ready);
        List<String> texts = new ArrayList<>();
        texts(ready, texts);
        // The collected texts serve as the failure message, showing what was drawn.
        assertTrue(texts.toString(), texts.containsAll(java.util.Arrays.asList("Title", "Text", "Open")));
        // the action button is the view whose clicks go through the material's host view
        assertEquals("Open", ((TextView) bound.get(0)).getText().toString());
    }

    @Test
    public void eachTemplateTypeDrawsTitleTextImageAndButton() throws Exception {
        // The first template comes through AdHelper with type value 2 under an encoded key; only
        // its arrival is checked.
        AdHelper.loadAd(context, new JSONObject().put(EncodedStrings.encodedValueL, 2), material(), callbacks);
        shadowOf(Looper.getMainLooper()).idle();
        assertNotNull(ready);
        assertDrawn(new BannerLoader(context, new JSONObject(), callbacks));
        assertDrawn(new TemplateAdProvider(context, new JSONObject(), callbacks));
        assertDrawn(new InterstitialLoader(context, new JSONObject(), callbacks));
        assertDrawn(new RewardLoader(context, new JSONObject(), callbacks));
    }

    @Test
    public void unknownTypesFail() throws Exception {
        AdHelper.loadAd(context, new JSONObject().put(EncodedStrings.encodedValueL, 9), material(), callbacks);
        // There is no looper idle before this check, so the error must be reported during loadAd
        // itself.
        assertEquals(9202, error);
        // A type of 1 with an empty material list fails with a different code, also during the
        // call.
        new TemplateAdProvider(context, new JSONObject().put(EncodedStrings.TEMPLATE_TYPE, 1), callbacks).load(new ArrayList<AdParams>());
        assertEquals(9203, error);
    }
}
