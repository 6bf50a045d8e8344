/*
 * Shares content to WeChat through WeChatShareUtils. The constructor sets the WeChat app id and
 * registers it before any share can run. "fx_wx" maps to the session scene and "fx_pyq" to the
 * timeline scene; other names send nothing. Images are decoded from a local file when one exists
 * at the path, otherwise downloaded, and then handed to WeChatShareUtils as a Bitmap. Only the
 * typed StartOnlineShare checks isSupportWX before sharing.
 */
package org.syvirex.minishare;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.text.TextUtils;
import android.util.Log;

import com.zentelio.miniworld.R;

import java.io.File;

public class MiniShareToWeChat implements IMiniShare{


    private boolean fromGameClient;
    private Activity mActivity;

    /**
     * retCode is passed both to setAppidWechat and to regToWx. The app id is set first, so
     * APPID_WECHAT is filled in before registration reads it.
     */
    MiniShareToWeChat(Activity activity, int retCode) {
        mActivity = activity;
        ShareConfig.setAppidWechat(retCode);
        WeChatShareUtils.regToWx(mActivity, ShareConfig.APPID_WECHAT, retCode);
    }

    /**
     * A failed download or decode leaves bmp null, which is still passed to shareUrl.
     */
    private void shareImageAndUrl(String imgPath, String urlStr, String title, String desc, int wayToShare) {
        Bitmap bmp = null;
        if (new File(imgPath).exists()) {
            bmp = BitmapFactory.decodeFile(imgPath);
        } else {
            bmp = AbsMiniShare.downloadBitmap(imgPath);
        }

        WeChatShareUtils.shareUrl(urlStr, title, bmp, desc, wayToShare);
        // The bitmap is recycled as soon as shareUrl returns, so it must not be used after that
        // call.
        if (bmp != null) {
            if (!bmp.isRecycled()) {
                bmp.recycle();
            }
        }
    }

    private void shareImage(String url, int wayToShare) {
        Bitmap bmp = null;
        if (!new File(url).exists()) {
            bmp = AbsMiniShare.downloadBitmap(url);
        } else {
            bmp = BitmapFactory.decodeFile(url);
        }
        // When no bitmap could be obtained, the method returns quietly and no share is sent.
        if (bmp == null) {
            return;
        }
        WeChatShareUtils.sharePic(bmp, wayToShare);
    }

    /**
     * The thumbnail is always downloaded from the img address, even when that address is a local
     * path.
     */
    private void shareUrl(String url, String title, String desc, String img, int wayToShare) {
        Bitmap bitmap = AbsMiniShare.downloadBitmap(img);
        WeChatShareUtils.shareUrl(url, title, bitmap, desc, wayToShare);
    }

    /**
     * Uses the bundled miniwanthumb drawable as the thumbnail and takes no scene, so "fx_wx" and
     * "fx_pyq" send the same mini program. StartOnlineShare passes the activity field here.
     */
    public void shareMiniProgramUrl(String sharePath, String title, String desc,
                                           Activity mActivity) {
        Bitmap bitmap = BitmapFactory.decodeResource(
                mActivity.getResources(), R.drawable.miniwanthumb);
        WeChatShareUtils.shareMiniProgram(sharePath, title, desc, bitmap);
    }


    @Override
    @Deprecated
    public void onShareResult(String result, boolean isSuccess) {
    }

    @Override
    public IMiniShare StartOnlineShare(String shareName, String imgPath, String urlStr, String title, String desc) {
        int wayToShare;
        if("fx_wx".equals(shareName)) {
            wayToShare = WeChatShareUtils.getWXSceneSession();
        } else if ("fx_pyq".equals(shareName)) {
            wayToShare = WeChatShareUtils.getWXSceneTimeline();
        } else {
            return this;
        }
        Log.d("miniShareTest", "shareurl = " + urlStr);
        if (!TextUtils.isEmpty(imgPath) && !TextUtils.isEmpty(urlStr)) {
            shareImageAndUrl(imgPath, urlStr, title, desc, wayToShare);
        } else if (imgPath != null && imgPath.length() > 0) {
            shareImage(imgPath, wayToShare);
        } else if (urlStr != null && urlStr.length() > 0) {
            if (urlStr.contains("miniProgram=1")) {
                Log.d("miniShareTest", "miniProgram");
                shareMiniProgramUrl(urlStr, title, desc, mActivity);
            } else {
                shareUrl(urlStr, title, desc, "https://assets.gameshare.example/icon/share/logo.png",
                        wayToShare);
            }
        }
        return this;
    }

    @Override
    public IMiniShare StartOnlineShare(String shareName, String imgPath, String urlStr, String title, String desc, int typeToShare) {
        // Returns before sharing when WeChat is not supported. Type 0 then delegates to the
        // untyped overload, which does not repeat this check.
        if(!WeChatShareUtils.isSupportWX()) return this;
        int wayToShare;
        if("fx_wx".equals(shareName)) {
            wayToShare = WeChatShareUtils.getWXSceneSession();
        } else if ("fx_pyq".equals(shareName)) {
            wayToShare = WeChatShareUtils.getWXSceneTimeline();
        } else {
            return this;
        }
        Log.d("miniWXShareTest", "ShareType = " + typeToShare);
        // Types 1 to 3 force a mode without checking for empty inputs, and any other value sends
        // nothing.
        switch (typeToShare) {
            case 0:
                StartOnlineShare(shareName, imgPath, urlStr, title, desc);
                break;
            case 1:
                shareImageAndUrl(imgPath, urlStr, title, desc, wayToShare);
                break;
            case 2:
                shareImage(imgPath, wayToShare);
                break;
            case 3:
                shareUrl(urlStr, title, desc, "https://assets.gameshare.example/icon/share/logo.png", wayToShare);
                break;
            default:
                break;
        }
        return this;
    }

    @Override
    @Deprecated
    public void onActivityResult(int requestCode, int resultCode, Intent data) {

    }

    @Override
    public IMiniShare setFromGameClient(boolean isFromGameClient) {
        this.fromGameClient = isFromGameClient;
        return this;
    }
}
