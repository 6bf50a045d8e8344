/*
 * Feeds WXEntryActivity the intents WeChat would send, then checks what reaches the game and the
 * share listener. setUp clears the recorded engine calls and the static share listener and points
 * wx.server at a local server that records each request; tearDown undoes the property and stops
 * the server. Login answers arrive asynchronously, so awaitLogin runs the main looper and polls
 * CommonNatives.calls until a first call appears. Share answers go to the listener set on
 * BaseWXEntryActivity. A mini-game launch payload is rewritten into join data, forwarded through
 * OnNewIntent and followed by a start of MiniWorldActivity.
 */
package org.syvirex.minishare;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;

import com.tencent.mm.opensdk.constants.ConstantsAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.tencent.tauth.IUiListener;
import com.tencent.tauth.UiError;
import com.zentelio.miniworld.MiniWorldActivity;
import com.zentelio.miniworld.wxapi.WXEntryActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.syvirex.lib.CommonNatives;

import java.util.ArrayList;
import java.util.List;

import stubs.server.WeChatServer;

@RunWith(RobolectricTestRunner.class)
public class WXEntryActivityTest {

    private final WeChatServer server = new WeChatServer();

    @Before
    public void setUp() throws Exception {
        CommonNatives.calls.clear();
        // The listener is static, so a listener left by the share test would otherwise receive
        // answers in later tests.
        BaseWXEntryActivity.setiUiListener(null);
        System.setProperty("wx.server", server.start());
    }

    @After
    public void tearDown() {
        System.clearProperty("wx.server");
        server.stop();
    }

    private static WXEntryActivity fromWeChat(Intent intent) {
        // Each call builds a new activity, which handles the intent's command during setup.
        return Robolectric.buildActivity(WXEntryActivity.class, intent).setup().get();
    }

    /**
     * EXTRA_COMMAND_TYPE tells the WeChat SDK which kind of response to read from the intent's
     * other extras.
     */
    private static Intent wx(int type) {
        return new Intent(RuntimeEnvironment.getApplication(), WXEntryActivity.class)
                .putExtra(WXAPIFactory.EXTRA_COMMAND_TYPE, type);
    }

    /**
     * Each round idles the main looper so posted callbacks run, then reads the list under its lock
     * because another thread may be adding to it. After 200 rounds of 50 ms it gives up and
     * returns null.
     */
    private static String awaitLogin() throws InterruptedException {
        for (int i = 0; i < 200; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            synchronized (CommonNatives.calls) {
                if (!CommonNatives.calls.isEmpty()) {
                    return CommonNatives.calls.get(0);
                }
            }
            Thread.sleep(50);
        }
        return null;
    }

    @Test
    public void authCodeIsExchangedForATokenAndTheGameTold() throws Exception {
        // A non-empty code leads to one access_token request carrying that code and grant_type
        // authorization_code, and the token JSON is passed on in onSdkLoginCallBack with status 0.
        fromWeChat(wx(ConstantsAPI.COMMAND_SENDAUTH).putExtra(WXAPIFactory.EXTRA_AUTH_CODE, "c1"));
        String login = awaitLogin();
        assertTrue(login, login.startsWith("onSdkLoginCallBack(2,0,{\"access_token\":"));
        assertTrue(server.requests.get(0).startsWith(
                "/sns/oauth2/access_token?appid=YOUR_WX_APPID&secret=YOUR_WX_APPSECRET&code=c1&grant_type=authorization_code"));

        CommonNatives.calls.clear();
        // An empty code sends no usable exchange, and the game gets -1 with an empty payload.
        fromWeChat(wx(ConstantsAPI.COMMAND_SENDAUTH).putExtra(WXAPIFactory.EXTRA_AUTH_CODE, ""));
        assertEquals("onSdkLoginCallBack(2,-1,)", awaitLogin());

        // a cancelled login tells the game at once and asks the server for nothing
        CommonNatives.calls.clear();
        // The count is read only after the earlier logins have reported, so any request they
        // caused is already included.
        int asked = server.requests.size();
        fromWeChat(wx(ConstantsAPI.COMMAND_SENDAUTH).putExtra(WXAPIFactory.EXTRA_ERR_CODE, -2));
        assertEquals("onSdkLoginCallBack(2,-1,)", awaitLogin());
        assertEquals(asked, server.requests.size());
    }

    @Test
    public void shareAnswersReachTheListenerAndAMiniGameLaunchReachesTheGame() {
        final List<String> got = new ArrayList<String>();
        BaseWXEntryActivity.setiUiListener(new IUiListener() {
            @Override
            public void onComplete(Object response) {
                got.add("ok");
            }

            @Override
            public void onError(UiError error) {
                got.add("failed " + error.errorCode);
            }

            @Override
            public void onCancel() {
                got.add("cancel");
            }
        });
        // A fresh activity handles each answer: code 0 reaches onComplete, -2 reaches onCancel and
        // -3 reaches onError with the code kept as errorCode.
        for (int errCode : new int[]{0, -2, -3}) {
            fromWeChat(wx(ConstantsAPI.COMMAND_SENDMESSAGE_TO_WX).putExtra(WXAPIFactory.EXTRA_ERR_CODE, errCode));
        }
        assertEquals("[ok, cancel, failed -3]", got.toString());

        // The extInfo payload keeps its own keys, and its type null is replaced in place by
        // join_room. uin is appended as the number parsed from hostuin, and password as a copy of
        // pw. The entry activity then starts MiniWorldActivity and finishes.
        WXEntryActivity entry = fromWeChat(wx(ConstantsAPI.COMMAND_SHOWMESSAGE_FROM_WX)
                .putExtra("_wxappextendobject_extInfo", "{\"hostuin\":\"1001\",\"pw\":\"pw1\",\"type\":\"null\"}"));
        assertEquals(MiniWorldActivity.class.getName(), shadowOf(entry).getNextStartedActivity().getComponent().getClassName());
        assertTrue(entry.isFinishing());
        assertEquals("[OnNewIntent({\"hostuin\":\"1001\",\"pw\":\"pw1\",\"type\":\"join_room\",\"uin\":1001,\"password\":\"pw1\"})]",
                CommonNatives.calls.toString());

        // a number for the uin, and a payload without one, still reach the game whole
        CommonNatives.calls.clear();
        // A numeric hostuin gives the same join_room shape with an empty password; without
        // hostuin, the existing type create is kept and uin becomes 0.
        fromWeChat(wx(ConstantsAPI.COMMAND_SHOWMESSAGE_FROM_WX).putExtra("_wxappextendobject_extInfo", "{\"hostuin\":1001}"));
        fromWeChat(wx(ConstantsAPI.COMMAND_SHOWMESSAGE_FROM_WX).putExtra("_wxappextendobject_extInfo", "{\"pw\":\"p\",\"type\":\"create\"}"));
        assertEquals("[OnNewIntent({\"hostuin\":1001,\"type\":\"join_room\",\"uin\":1001,\"password\":\"\"}), "
                + "OnNewIntent({\"pw\":\"p\",\"type\":\"create\",\"uin\":0,\"password\":\"p\"})]", CommonNatives.calls.toString());
    }
}
