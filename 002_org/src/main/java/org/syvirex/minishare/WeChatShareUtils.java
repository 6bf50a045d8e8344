/*
 * Wraps the WeChat open SDK. regToWx creates and registers one static API object, and the share
 * methods build a web page, image or mini program message. send then adds a scaled thumbnail, a
 * transaction id and a scene before handing the message to that object. regToWx has to run before
 * any share, because send uses api directly.
 */
package org.syvirex.minishare;

import android.content.Context;
import android.graphics.Bitmap;
import android.util.Log;

import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.modelmsg.WXImageObject;
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage;
import com.tencent.mm.opensdk.modelmsg.WXMiniProgramObject;
import com.tencent.mm.opensdk.modelmsg.WXWebpageObject;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import java.io.ByteArrayOutputStream;

public class WeChatShareUtils {

    private static final String TAG = "WeChatShareUtils";
    private static final String MINI_PROGRAM_ID = "YOUR_WX_MINI_PROGRAM_ID";
    private static final int THUMB_SIZE = 150;
    /**
     * Set by regToWx and used by every share call.
     */
    private static IWXAPI api;

    public static void regToWx(Context context, String appId, int apiId) {
        Log.d(TAG, "regToWx(): apiId = " + apiId);
        // The true argument asks the SDK to check the app's signature.
        api = WXAPIFactory.createWXAPI(context, appId, true);
        api.registerApp(appId);
    }

    public static int getWXSceneSession() {
        return SendMessageToWX.Req.WXSceneSession;
    }

    public static int getWXSceneTimeline() {
        return SendMessageToWX.Req.WXSceneTimeline;
    }

    public static boolean isSupportWX() {
        // False until regToWx has run; after that, it follows whether WeChat is installed.
        return api != null && api.isWXAppInstalled();
    }

    public static boolean shareUrl(String url, String title, Bitmap thumb, String desc, int scene) {
        WXWebpageObject webpage = new WXWebpageObject();
        webpage.webpageUrl = url;
        WXMediaMessage msg = new WXMediaMessage(webpage);
        msg.title = title;
        msg.description = desc;
        return send("webpage", msg, thumb, scene);
    }

    public static boolean sharePic(Bitmap bmp, int scene) {
        WXImageObject image = new WXImageObject();
        image.imageData = toBytes(bmp);
        // The same bitmap serves as the full image and as the source of the thumbnail.
        return send("img", new WXMediaMessage(image), bmp, scene);
    }

    // mini programs are shared to a session only
    public static boolean shareMiniProgram(String path, String title, String desc, Bitmap thumb) {
        WXMiniProgramObject miniProgram = new WXMiniProgramObject();
        miniProgram.webpageUrl = path;
        miniProgram.userName = MINI_PROGRAM_ID;
        miniProgram.path = path;
        WXMediaMessage msg = new WXMediaMessage(miniProgram);
        msg.title = title;
        msg.description = desc;
        return send("miniProgram", msg, thumb, getWXSceneSession());
    }

    private static boolean send(String type, WXMediaMessage msg, Bitmap thumb, int scene) {
        if (thumb != null) {
            // The thumbnail is forced to 150 by 150 whatever the aspect ratio, then encoded as
            // JPEG.
            msg.thumbData = toBytes(Bitmap.createScaledBitmap(thumb, THUMB_SIZE, THUMB_SIZE, true));
        }
        SendMessageToWX.Req req = new SendMessageToWX.Req();
        // The message type plus the millisecond clock gives each request its own transaction id,
        // such as img followed by the time.
        req.transaction = type + System.currentTimeMillis();
        req.message = msg;
        req.scene = scene;
        // The result tells whether the SDK accepted the request, not whether the user finished
        // sharing.
        return api.sendReq(req);
    }

    private static byte[] toBytes(Bitmap bmp) {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        // JPEG at quality 85, so any transparency is lost.
        bmp.compress(Bitmap.CompressFormat.JPEG, 85, out);
        return out.toByteArray();
    }
}
