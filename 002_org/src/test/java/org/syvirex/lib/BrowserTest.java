/*
 * Robolectric tests that drive the in-game browser and the browser activity the way the engine and
 * a page do. They use the static OpenBrowser and CloseBrowser, the JsBridge exposed to script,
 * broadcasts and activity results. CommonNatives keeps a static list of calls and a
 * serverCanShowAd flag, which the tests read and set. setUp resets both and builds a fresh game,
 * and each test opens its own browser.
 */
package org.syvirex.lib;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageInfo;
import android.graphics.Point;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Environment;
import android.os.Looper;
import android.telephony.TelephonyManager;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.TextView;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;
import com.sun.net.httpserver.HttpServer;
import com.zentelio.miniworld.MiniWorldActivity;
import com.zentelio.miniworld.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowNetworkInfo;
import org.syvirex.minibrowser.AppPlayBrowser;
import org.syvirex.minibrowser.BaseBrowserActivity;
import org.syvirex.minibrowser.JsBridge;

import java.io.File;
import java.io.IOException;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class BrowserTest {

    /**
     * Page address given to every open; tests compare it with the shadow web view's last loaded
     * url.
     */
    private static final String URL = "https://game.example/page";

    private MiniWorldActivity game;

    @Before
    public void setUp() {
        // Both are static, so without this reset calls and the ad flag from one test would show up
        // in the next.
        CommonNatives.calls.clear();
        CommonNatives.serverCanShowAd = false;
        // setup() drives the activity through create, start and resume, so the game's frame layout
        // exists before any browser is attached.
        game = Robolectric.buildActivity(MiniWorldActivity.class).setup().get();
    }

    /**
     * Opens the browser the way the engine does, then returns the one the activity keeps in a
     * static field.
     */
    private AppPlayBrowser open(int x, int y, int w, int h) {
        GameBaseActivity.OpenBrowser(URL, x, y, w, h);
        return GameBaseActivity.mAppPlayBrowser;
    }

    /**
     * The object initWebView registered under JsBridge, taken from the shadow so tests can call it
     * as page script would.
     */
    private static JsBridge bridge(WebView webView) {
        return (JsBridge) shadowOf(webView).getJavascriptInterface("JsBridge");
    }

    /**
     * Lists the padding as left, top, right, bottom, the order the assertions use.
     */
    private static List<Integer> padding(View v) {
        return Arrays.asList(v.getPaddingLeft(), v.getPaddingTop(), v.getPaddingRight(), v.getPaddingBottom());
    }

    private static List<String> luaCalls() {
        List<String> lua = new ArrayList<String>();
        for (String call : CommonNatives.calls) {
            if (call.startsWith("CallLuaString(")) {
                // Keeps only CallLuaString records and strips the 14-character prefix
                // CallLuaString( and the closing parenthesis;
                // CallLuaString(ClientMgr:setPause(false);) gives ClientMgr:setPause(false);.
                lua.add(call.substring(14, call.length() - 1));
            }
        }
        return lua;
    }

    private void setNetwork(int type, int subtype) {
        ConnectivityManager cm = (ConnectivityManager) game.getSystemService(Context.CONNECTIVITY_SERVICE);
        // Installs a connected active network of the given type and subtype on the shadow manager,
        // which the network classifier reads.
        shadowOf(cm).setActiveNetworkInfo(ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED, type, subtype,
                true, NetworkInfo.State.CONNECTED));
    }

    @Test
    public void engineOpensBrowserAtRectangleThenHidesShowsAndClosesIt() {
        // The rectangle x -5, y 20, w 100, h 5000 should give padding 0, 20, screen width minus
        // 100, 0: the negative x counts as 0, and a height past the screen leaves no bottom
        // padding.
        AppPlayBrowser browser = open(-5, 20, 100, 5000);
        View view = browser.getView();
        Point screen = new Point();
        game.getWindowManager().getDefaultDisplay().getSize(screen);
        assertSame(game.mFramelayout, view.getParent());
        assertEquals(URL, shadowOf(browser.getWebView()).getLastLoadedUrl());
        assertEquals(Arrays.asList(0, 20, screen.x - 100, 0), padding(view));
        // An all-zero size should leave a one-percent margin on every side; on a 1000 by 500
        // screen the padding is 10, 5, 10, 5.
        browser.setSize(0, 0, 0, 0);
        assertEquals(Arrays.asList(screen.x / 100, screen.y / 100, screen.x / 100, screen.y / 100), padding(view));

        browser.hide();
        assertEquals(View.GONE, view.getVisibility());
        // While hidden, the game should hold sensor landscape. After
        // setOrientation(PORTRAIT).show(), the activity should take the page's orientation.
        assertEquals(ActivityInfo.SCREEN_ORIENTATION_SENSOR_LANDSCAPE, game.getRequestedOrientation());
        browser.setOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT).show();
        assertEquals(View.VISIBLE, view.getVisibility());
        assertEquals(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT, game.getRequestedOrientation());

        GameBaseActivity.CloseBrowser();
        // Closing should detach the view, leave no connectivity receiver registered, restore
        // landscape and make exactly one script call, which unpauses the game.
        assertNull(view.getParent());
        assertFalse(shadowOf(game.getApplication()).hasReceiverForIntent(new Intent(ConnectivityManager.CONNECTIVITY_ACTION)));
        assertEquals(ActivityInfo.SCREEN_ORIENTATION_SENSOR_LANDSCAPE, game.getRequestedOrientation());
        assertEquals(Arrays.asList("ClientMgr:setPause(false);"), luaCalls());
    }

    @Test
    public void pageTogglesBarsAndShareButtonReloadsAndStops() {
        AppPlayBrowser browser = open(0, 0, 0, 0);
        JsBridge bridge = bridge(browser.getWebView());
        TextView stopBtn = browser.getView().findViewById(R.id.stop);
        ViewGroup top = (ViewGroup) stopBtn.getParent();
        View bottom = browser.getView().findViewById(R.id.webviewbar);
        // The in-game browser should replace the Stop label that BaseBrowserImpl sets.
        assertEquals("S7300", stopBtn.getText().toString());

        // hideBar and showBar take a JSON object with a bar array naming top, bottom or both; an
        // object without bar returns false.
        assertTrue(bridge.hideBar("{\"bar\":[\"top\",\"bottom\"]}"));
        assertEquals(Arrays.asList(View.GONE, View.GONE), Arrays.asList(top.getVisibility(), bottom.getVisibility()));
        assertTrue(bridge.showBar("{\"bar\":[\"bottom\"]}"));
        assertEquals(Arrays.asList(View.GONE, View.VISIBLE), Arrays.asList(top.getVisibility(), bottom.getVisibility()));
        assertFalse(bridge.showBar("{}"));
        bridge.showShareBtn("");
        // getChildAt(1) works because BaseBrowserImpl adds Share right after Stop in the top bar.
        assertEquals(View.VISIBLE, top.getChildAt(1).getVisibility());
        bridge.hideShareBtn("");
        assertEquals(View.GONE, top.getChildAt(1).getVisibility());

        bridge.reload("");
        assertEquals(1, shadowOf(browser.getWebView()).getReloadInvocations());
        // The view is detached at once because runOnUiThread runs the work inline on the main
        // thread. The later CloseBrowser still adds only the one unpause call.
        bridge.stop("");
        assertNull(browser.getView().getParent());
        GameBaseActivity.CloseBrowser();
        assertEquals(Arrays.asList("ClientMgr:setPause(false);"), luaCalls());
    }

    @Test
    public void pageOpensGameScreensAndGrantsRewards() {
        AppPlayBrowser browser = open(0, 0, 0, 0);
        JsBridge bridge = bridge(browser.getWebView());
        bridge.openChargeStore("");
        // The expected list shows that the owid 12);x produces no script call, so only the numeric
        // owid reaches the script.
        bridge.openMapDetail("{\"fromowid\":\"12);x\"}");
        bridge.openMapDetail("{\"fromowid\":\"123\"}");
        bridge.OpenRoomsByOwidAndUins("{\"owid\":\"123\",\"uin_range\":\"1000\"}");
        bridge.addRewardItem("{\"p_number\":3}");
        bridge.addRewardItem("{\"prop_id\":7}");
        bridge.addRewardItem("{\"prop_id\":8,\"p_number\":3}");
        // addRewardItem without prop_id adds nothing, and a missing p_number should count as 1, as
        // in AddRewardItem(7,1).
        assertEquals(Arrays.asList("JsBridge:OpenStoreFrameMiniCoin();", "JsBridge:OpenMiniWorksArchiveInfoFrame(123);",
                "JsBridge:OpenRoomsByOwidAndUinRangeOnMobile(123,1000);", "JsBridge:AddRewardItem(7,1);",
                "JsBridge:AddRewardItem(8,3);"), luaCalls());
        // Opening a game screen should also hide the browser and leave the game in landscape.
        assertEquals(View.GONE, browser.getView().getVisibility());
        assertEquals(ActivityInfo.SCREEN_ORIENTATION_SENSOR_LANDSCAPE, game.getRequestedOrientation());
    }

    @Test
    public void pageAsksNetworkTypeAndOtherApps() {
        JsBridge bridge = bridge(open(0, 0, 0, 0).getWebView());
        setNetwork(ConnectivityManager.TYPE_WIFI, 0);
        // Answers should follow the classifier: wifi, EDGE as 2g, LTE as 4g, and no active network
        // as none.
        assertEquals("wifi", bridge.getNetworkType(""));
        setNetwork(ConnectivityManager.TYPE_MOBILE, TelephonyManager.NETWORK_TYPE_EDGE);
        assertEquals("2g", bridge.getNetworkType(""));
        setNetwork(ConnectivityManager.TYPE_MOBILE, TelephonyManager.NETWORK_TYPE_LTE);
        assertEquals("4g", bridge.getNetworkType(""));
        shadowOf((ConnectivityManager) game.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
        assertEquals("none", bridge.getNetworkType(""));

        assertFalse(bridge.isMiniBoxInstalled(""));
        PackageInfo miniBox = new PackageInfo();
        miniBox.packageName = "com.app.Minibox";
        shadowOf(game.getPackageManager()).installPackage(miniBox);
        assertTrue(bridge.isMiniBoxInstalled(""));
        assertTrue(bridge.openMiniBox(""));
        Intent started = shadowOf(game).getNextStartedActivity();
        assertEquals("miniw://app", started.getDataString());
        assertEquals("com.app.Minibox", started.getPackage());
        assertFalse(bridge.isQutoutiaoInstalled(""));
        assertFalse(bridge.openQutoutiao(""));
    }

    @Test
    public void downloadBitmapSavesAllowedUrlInsideExternalStorage() throws Exception {
        final byte[] image = {1, 2, 3, 4, 5};
        // A loopback server on a free port answers every path with the same five bytes; finally
        // stops it even when an assertion fails.
        HttpServer server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        server.createContext("/", new HttpHandler() {
            @Override
            public void handle(HttpExchange exchange) throws IOException {
                exchange.sendResponseHeaders(200, image.length);
                exchange.getResponseBody().write(image);
                exchange.close();
            }
        });
        server.start();
        try {
            String url = "http://127.0.0.1:" + server.getAddress().getPort() + "/pic.png";
            JsBridge bridge = bridge(open(0, 0, 0, 0).getWebView());
            // Refused inputs: a scheme other than http, a target path that climbs out with .., and
            // an argument that is not JSON. The accepted call must write exactly the served bytes
            // to pics/a.png under external storage.
            assertFalse(bridge.downloadBitmap("{\"url\":\"ftp://127.0.0.1/pic.png\"}"));
            assertFalse(bridge.downloadBitmap("{\"url\":\"" + url + "\",\"targetPath\":\"../pic.png\"}"));
            assertFalse(bridge.downloadBitmap(url));
            assertTrue(bridge.downloadBitmap("{\"url\":\"" + url + "\",\"targetPath\":\"pics/a.png\"}"));
            File saved = new File(Environment.getExternalStorageDirectory(), "pics/a.png");
            assertArrayEquals(image, Files.readAllBytes(saved.toPath()));
        } finally {
            server.stop(0);
        }
    }

    @Test
    public void pageAdsAreThrottledAndTheAdEndReachesThePage() throws Exception {
        AppPlayBrowser browser = open(0, 0, 0, 0);
        JsBridge bridge = bridge(browser.getWebView());
        CommonNatives.serverCanShowAd = true;
        assertTrue(bridge.advertisementCanShow(""));
        CommonNatives.serverCanShowAd = false;
        // A second check within the window still answers true with the flag now off, and the
        // native side is asked only once. This shows the first answer is cached.
        assertTrue(bridge.advertisementCanShow(""));
        assertEquals(1, Collections.frequency(CommonNatives.calls, "GetServerCanshowAD(20)"));
        Thread.sleep(2500);
        // After 2.5 seconds the cached answer no longer holds, and the false flag is read.
        assertFalse(bridge.advertisementCanShow(""));
        assertEquals(0, game.ReqSdkAdBrower(20, null));

        CommonNatives.serverCanShowAd = true;
        assertTrue(bridge.showAdvertisement(""));
        // The second showAdvertisement returns false, and only one ad request is recorded.
        assertFalse(bridge.showAdvertisement(""));
        assertEquals(1, Collections.frequency(CommonNatives.calls, "ReqSdkAd(20)"));
        // Reporting the end of the ad should notify the native side and call mnw.playAdCallback(1)
        // in the page.
        game.AdInformServer(1);
        assertTrue(CommonNatives.calls.contains("OnWatchAD(1)"));
        assertEquals("javascript:mnw.playAdCallback(1)", shadowOf(browser.getWebView()).getLastLoadedUrl());
    }

    @Test
    public void networkChangesReachEmbeddedAndActivityPages() {
        AppPlayBrowser browser = open(0, 0, 0, 0);
        BrowserActivity activity = Robolectric.buildActivity(BrowserActivity.class,
                new Intent(game, BrowserActivity.class).putExtra(BaseBrowserActivity.EXTRA_URL, URL)).setup().get();
        setNetwork(ConnectivityManager.TYPE_WIFI, 0);
        game.sendBroadcast(new Intent(ConnectivityManager.CONNECTIVITY_ACTION));
        // Idling the main looper delivers the queued broadcast before the asserts, and one
        // broadcast should reach both the embedded browser and the standalone activity.
        shadowOf(Looper.getMainLooper()).idle();
        String js = "javascript:mnw.networkTypeChange(\"wifi\")";
        assertEquals(js, shadowOf(browser.getWebView()).getLastLoadedUrl());
        assertEquals(js, shadowOf((WebView) activity.findViewById(R.id.webview)).getLastLoadedUrl());
    }

    @Test
    public void inGamePageGetsQqShareResult() {
        AppPlayBrowser browser = open(0, 0, 0, 0);
        bridge(browser.getWebView()).startWebViewShare("{\"platform\":[\"fx_qq\"],\"url\":\"" + URL + "\",\"title\":\"t\"}");
        Intent share = shadowOf(game).getNextStartedActivityForResult().intent;
        // The QQ share starts an activity for result, and feeding RESULT_OK back through the game
        // should end in the callback string that callJsMethod builds with the quoted platform
        // name.
        shadowOf(game).receiveResult(share, Activity.RESULT_OK, null);
        assertEquals("javascript:mnw.shareCallback(\"fx_qq\",true)", shadowOf(browser.getWebView()).getLastLoadedUrl());
    }

    @Test
    public void browserActivityShowsUrlForwardsResultsAndStopReturnsToGame() {
        BrowserActivity activity = Robolectric.buildActivity(BrowserActivity.class,
                new Intent(game, BrowserActivity.class).putExtra(BaseBrowserActivity.EXTRA_URL, URL)).setup().get();
        WebView webView = activity.findViewById(R.id.webview);
        assertEquals(URL, shadowOf(webView).getLastLoadedUrl());
        JsBridge bridge = bridge(webView);
        bridge.startWebViewShare("{\"platform\":[\"fx_qq\"],\"url\":\"" + URL + "\",\"title\":\"t\"}");
        Intent share = shadowOf(activity).getNextStartedActivityForResult().intent;
        shadowOf(activity).receiveResult(share, Activity.RESULT_OK, null);
        assertEquals("javascript:mnw.shareCallback(\"fx_qq\",true)", shadowOf(webView).getLastLoadedUrl());

        // Stop should bring the game activity forward with REORDER_TO_FRONT and leave this
        // activity finishing.
        bridge.stop("");
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(MiniWorldActivity.class.getName(), next.getComponent().getClassName());
        assertTrue((next.getFlags() & Intent.FLAG_ACTIVITY_REORDER_TO_FRONT) != 0);
        assertTrue(activity.isFinishing());
    }
}
