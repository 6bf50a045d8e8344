/*
 * Checks that WebViewShare builds the QQ share request that the platform string and share type
 * call for, using a Tencent class that keeps each request Bundle in Tencent.shared. The share
 * helper clears that list, starts one share and feeds back an activity result. It returns the
 * recorded Bundle, or null when no request was made. The callback appends channel=success to
 * results, so the final assertion covers every share in order.
 */
package org.syvirex.minishare;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.os.Bundle;

import com.tencent.tauth.Tencent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class QQShareTest {

    private final List<String> results = new ArrayList<String>();

    private Bundle share(Activity activity, String platform, String img, String url, int type, int resultCode) {
        Tencent.shared.clear();
        IMiniShare share = new WebViewShare(activity, new OnMiniShareCallback() {
            @Override
            public void onShareResult(String miniChannel, boolean isSuccess) {
                results.add(miniChannel + "=" + isSuccess);
            }
        }).setMiniShare(new MiniShare(activity, 1)).StartOnlineShare(platform, img, url, "t", "d", type);
        // Request code 10103 is the one this result is delivered under; the result code sets the
        // reported success, with RESULT_OK giving true and RESULT_CANCELED and RESULT_FIRST_USER
        // giving false.
        share.onActivityResult(10103, resultCode, null);
        return Tencent.shared.isEmpty() ? null : Tencent.shared.get(0);
    }

    @Test
    public void sharesToQqAndQzoneByTypeAndReportsTheResult() throws Exception {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        File img = File.createTempFile("share", ".png");

        // The platform string carries a trailing comma, yet the callback receives the channel
        // without it, as fx_qq. A local file path is sent as imageLocalUrl and gives no cflag.
        Bundle b = share(activity, "fx_qq,", img.getPath(), "http://game.example/a", 0, Activity.RESULT_OK);
        assertEquals(1, b.getInt("req_type"));
        assertEquals(img.getPath(), b.getString("imageLocalUrl"));
        assertEquals("http://game.example/a", b.getString("targetUrl"));
        assertFalse(b.containsKey("cflag"));

        // For fx_qqkj with a remote image and an empty URL, the request switches to req_type 5
        // with imageUrl and cflag 1.
        b = share(activity, "fx_qqkj,", "http://game.example/p.png", "", 2, Activity.RESULT_CANCELED);
        assertEquals(5, b.getInt("req_type"));
        assertEquals("http://game.example/p.png", b.getString("imageUrl"));
        assertEquals(1, b.getInt("cflag"));

        // A URL containing miniProgram=1 turns the QQ share into req_type 7, with appBundleid
        // appended to form the mini program path.
        b = share(activity, "fx_qq,", "", "http://game.example/r?miniProgram=1", 0, Activity.RESULT_OK);
        assertEquals(7, b.getInt("req_type"));
        assertTrue(b.getString("mini_program_path").startsWith("http://game.example/r?miniProgram=1&appBundleid="));

        // With no image given, type 3 falls back to an imageUrl ending in /logo.png.
        b = share(activity, "fx_qq,", "", "http://game.example/u", 3, Activity.RESULT_FIRST_USER);
        assertEquals("http://game.example/u", b.getString("targetUrl"));
        assertTrue(b.getString("imageUrl").endsWith("/logo.png"));

        // For fx_wb nothing is recorded, and results gains no entry for it: the final list holds
        // four entries for five shares.
        assertEquals(null, share(activity, "fx_wb,", "", "http://game.example/u", 3, Activity.RESULT_OK));
        assertEquals("[fx_qq=true, fx_qqkj=false, fx_qq=true, fx_qq=false]", results.toString());
    }
}
