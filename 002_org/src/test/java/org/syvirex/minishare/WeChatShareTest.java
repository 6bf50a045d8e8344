package org.syvirex.minishare;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;

import com.tencent.mm.opensdk.constants.ConstantsAPI;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.modelmsg.WXImageObject;
import com.tencent.mm.opensdk.modelmsg.WXMiniProgramObject;
import com.tencent.mm.opensdk.modelmsg.WXWebpageObject;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.zentelio.miniworld.wxapi.WXEntryActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

import stubs.server.WeChatServer;

@RunWith(RobolectricTestRunner.class)
public class WeChatShareTest {

    private static final String IMG = "src/main/res/drawable/miniwanthumb.png";
    private final WeChatServer server = new WeChatServer();
    private final List<String> results = new ArrayList<String>();
    private Activity activity;

    private SendMessageToWX.Req share(String platform, String img, String url, int type) {
        WXAPIFactory.sent.clear();
        new WebViewShare(activity, new OnMiniShareCallback() {
            @Override
            public void onShareResult(String miniChannel, boolean isSuccess) {
                results.add(miniChannel + "=" + isSuccess);
            }
        }).setMiniShare(new MiniShare(activity, 1)).StartOnlineShare(platform, img, url, "t", "d", type);
        return WXAPIFactory.sent.isEmpty() ? null : (SendMessageToWX.Req) WXAPIFactory.sent.get(0);
    }

    @After
    public void tearDown() {
        System.clearProperty("wx.server");
        server.stop();
    }

    @Test
    public void sharesToSessionAndTimelineByTypeOnlyWithWeChat() throws Exception {
        System.setProperty("wx.server", server.start());
        activity = Robolectric.buildActivity(Activity.class).setup().get();
        assertNull(share("fx_wx,", "", "http://game.example/a", 3));
        assertTrue(server.requests.isEmpty());

        PackageInfo wechat = new PackageInfo();
        wechat.packageName = "com.tencent.mm";
        wechat.applicationInfo = new ApplicationInfo();
        wechat.applicationInfo.packageName = wechat.packageName;
        shadowOf(activity.getPackageManager()).installPackage(wechat);

        SendMessageToWX.Req req = share("fx_wx,", IMG, "http://game.example/a", 0);
        assertEquals(SendMessageToWX.Req.WXSceneSession, req.scene);
        assertEquals("http://game.example/a", ((WXWebpageObject) req.message.mediaObject).webpageUrl);
        assertNotNull(req.message.thumbData);

        req = share("fx_pyq,", IMG, "", 2);
        assertEquals(SendMessageToWX.Req.WXSceneTimeline, req.scene);
        assertTrue(((WXImageObject) req.message.mediaObject).imageData.length > 0);

        req = share("fx_wx,", "", "http://game.example/r?miniProgram=1", 0);
        assertEquals("http://game.example/r?miniProgram=1", ((WXMiniProgramObject) req.message.mediaObject).path);
        assertNotNull(req.message.thumbData);

        // the logo is fetched from its host: the stand-in server has none, so no thumb
        req = share("fx_pyq,", "", "http://game.example/u", 3);
        assertEquals("http://game.example/u", ((WXWebpageObject) req.message.mediaObject).webpageUrl);
        assertNull(req.message.thumbData);
        assertTrue(server.requests.get(0).startsWith("/icon/share/logo.png"));

        assertNull(share("fx_qqwx,", "", "http://game.example/u", 3));

        Intent resp = new Intent(activity, WXEntryActivity.class)
                .putExtra(WXAPIFactory.EXTRA_COMMAND_TYPE, ConstantsAPI.COMMAND_SENDMESSAGE_TO_WX);
        Robolectric.buildActivity(WXEntryActivity.class, resp).setup();
        assertEquals("[fx_pyq=true]", results.toString());
    }
}
