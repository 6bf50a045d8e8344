/*
 * Drives the WeChat H5 payment activity under Robolectric against a local HTTP server whose
 * address is put in the wx.server system property. It checks the first page load and its Referer
 * header. It also checks that ordinary links reload inside the WebView while weixin: links leave
 * through an ACTION_VIEW intent. Pausing and resuming after that hand-off makes the activity send
 * a signed order query. The activity then finishes and reports the outcome to TPSDKNatives.calls.
 */
package org.syvirex.lib;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.webkit.WebView;

import com.zentelio.miniworld.R;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowWebView;
import org.syvirex.platformsdk.TPSDKNatives;

import stubs.server.WeChatServer;

@RunWith(RobolectricTestRunner.class)
public class WeixinH5PayActivityTest {

    private static final String PAGE = "https://pay.example/mweb?prepay_id=p1";
    /**
     * Records each request as a string holding its path and body, since the checks read the path
     * prefix and the XML sign element from the same entry.
     */
    private final WeChatServer server = new WeChatServer();

    @After
    public void tearDown() {
        System.clearProperty("wx.server");
        server.stop();
    }

    @Test
    public void paysInWeChatThenQueriesTheSignedOrderAndReportsUnpaid() throws Exception {
        System.setProperty("wx.server", server.start());
        // The calls list is static, so entries left by other tests are cleared first.
        TPSDKNatives.calls.clear();
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), WeixinH5PayActivity.class)
                .putExtra("mweb_url", PAGE).putExtra("out_trade_no", "o1").putExtra("nonce_str", "n1").putExtra("mProductId", "goods1");
        ActivityController<WeixinH5PayActivity> controller = Robolectric.buildActivity(WeixinH5PayActivity.class, intent).setup();
        WebView web = controller.get().findViewById(R.id.wv_pay_h5);
        ShadowWebView shadowWeb = shadowOf(web);
        assertEquals(PAGE, shadowWeb.getLastLoadedUrl());
        assertEquals("https://notice.example", shadowWeb.getLastAdditionalHttpHeaders().get("Referer"));

        shadowWeb.getWebViewClient().shouldOverrideUrlLoading(web, "https://pay.example/next");
        assertEquals("https://pay.example/next", shadowWeb.getLastLoadedUrl());
        shadowWeb.getWebViewClient().shouldOverrideUrlLoading(web, "weixin://wap/pay?prepayid=p1");
        Intent toWeChat = shadowOf(controller.get()).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, toWeChat.getAction());
        assertEquals("weixin://wap/pay?prepayid=p1", toWeChat.getDataString());

        // The pause and resume after leaving for WeChat starts the order query, which completes
        // asynchronously; the loop waits up to 200 rounds of 50 ms, about ten seconds, for the
        // activity to finish.
        controller.pause().resume();
        for (int i = 0; i < 200 && !controller.get().isFinishing(); i++) {
            Thread.sleep(50);
        }
        assertEquals("[OnPayResultCatch(0,goods1,0)]", TPSDKNatives.calls.toString());
        String query = server.requests.get(0);
        assertTrue(query, query.startsWith("/pay/orderquery"));
        // HMAC-SHA256 under the key of "appid=YOUR_WX_APPID&mch_id=YOUR_WX_MCH_ID&nonce_str=n1&out_trade_no=o1&sign_type=HMAC-SHA256&key=YOUR_WX_API_KEY", worked out apart
        assertTrue(query, query.contains("<sign>67FB9D2FFF2008D21E3B6443B365003B19FE913CBB158A99EE34229B10A4C11A</sign>"));
    }
}
