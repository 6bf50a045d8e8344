/*
 * Shares content to QQ through the Tencent SDK. The share name "fx_qq" maps to 200 and "fx_qqkj"
 * maps to 201; any other name makes both StartOnlineShare overloads return without sharing. The
 * overloads pick an image-with-link, image-only, link-only or mini-program share, each built as a
 * Bundle keyed by req_type. Every share and every activity result is passed the same iUiListener,
 * so setiUiListener must be called before sharing for results to be seen.
 */
package org.syvirex.minishare;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;

import com.tencent.tauth.IUiListener;
import com.tencent.tauth.Tencent;

import org.syvirex.lib.FileUtils;

public class MiniShareToQQ implements IMiniShare {

    private boolean fromGameClient;
    private Activity mActivity;
    private Tencent mTencent;
    /**
     * Passed as-is, possibly null, to shareToQQ and onActivityResultData.
     */
    private IUiListener iUiListener;

    public MiniShareToQQ setiUiListener(IUiListener iUiListener) {
        this.iUiListener = iUiListener;
        return this;
    }

    public MiniShareToQQ(Activity activity) {
        mActivity = activity;
        // The Tencent instance is created once per object and reused by every share method.
        mTencent = Tencent.createInstance(ShareConfig.getAppidQQ(84), mActivity);
    }


    /**
     * Sends req_type 1 with a title, summary and link. imgPath goes under imageLocalUrl when
     * FileUtils.exist finds the file, otherwise under imageUrl as a remote address.
     */
    private void shareImageAndUrl(String imgPath, String urlStr, String title, String desc, int wayToShare) {

        Bundle bundle = new Bundle();
        bundle.putInt("req_type", 1);
        bundle.putString("title", title);
        bundle.putString("summary", desc);
        bundle.putString("targetUrl", urlStr);
        if(FileUtils.exist(imgPath)) {
            bundle.putString("imageLocalUrl",  imgPath);
        } else {
            bundle.putString("imageUrl", imgPath);
        }
        // Only the 201 mode ("fx_qqkj") sets cflag to 0x1; the 200 mode leaves it out.
        if (201 == wayToShare) {
            bundle.putInt("cflag", 0x00000001);
        }
        mTencent.shareToQQ(mActivity, bundle, iUiListener);
    }

    /**
     * Sends req_type 5 with only the picture, choosing a local or remote key the same way as
     * shareImageAndUrl.
     */
    private void shareImage(String url, int wayToShare) {
        Bundle params = new Bundle();
        params.putInt("req_type", 5);
        if(FileUtils.exist(url)) {
            params.putString("imageLocalUrl",  url);
        } else {
            params.putString("imageUrl", url);
        }

        if (wayToShare == 201) {
            params.putInt("cflag", 0x00000001);
        }
        mTencent.shareToQQ(mActivity, params, iUiListener);
    }

    /**
     * Ignores the QQ mode, so "fx_qq" and "fx_qqkj" send the same mini-program share.
     */
    public void shareMiniProgram(String title, String desc, String shareUrl) {
        Log.d("miniShareToQQ", "shareMiniProgram--url: " + shareUrl);
        // Appends the query parameters with "&", so shareUrl is expected to already carry a query.
        // For example, "p?id=1&miniProgram=1" becomes "p?id=1&miniProgram=1&appBundleid=…".
        String path = shareUrl + "&appBundleid=com.zentelio.miniworld"
                + "&appPackagename=com.zentelio.miniworld" + "&appConnectid="
                + "YOUR_QQ_CONNECT_APP_ID";
        Log.d("miniShareToQQ", "shareMiniProgram--result: " + path);
        final Bundle params = new Bundle();
        params.putString("title", title);
        params.putString("summary", desc);
        params.putString("targetUrl", "www.gameshare.example");
        params.putString("imageUrl", "https://assets.gameshare" +
                ".example/game/other/share/miniwanthumb.png");
        params.putString("mini_program_appid", "YOUR_QQ_MINI_PROGRAM_APP_ID");
        params.putString("mini_program_path", path);
        params.putString("mini_program_type", "3");
        params.putInt("req_type", 7);
        mTencent.shareToQQ(mActivity, params, iUiListener);
    }

    /**
     * img is always sent as a remote imageUrl, never checked as a local file.
     */
    private void shareUrl(String url, String title, String desc, String img, int wayToShare) {

        Bundle bundle = new Bundle();
        bundle.putInt("req_type", 1);
        bundle.putString("title", title);
        bundle.putString("summary", desc);
        bundle.putString("targetUrl", url);
        bundle.putString("imageUrl", img);

        if (201 == wayToShare) {
            bundle.putInt("cflag", 0x00000001);
        }
        mTencent.shareToQQ(mActivity, bundle, iUiListener);
    }

    @Override
    public void onShareResult(String result, boolean isSuccess) {

    }

    @Override
    public IMiniShare StartOnlineShare(String shareName, String imgPath, String urlStr, String title, String desc) {
        int wayToShare;
        if(TextUtils.equals(shareName, "fx_qq")) {
            wayToShare = 200;
        } else if (TextUtils.equals(shareName, "fx_qqkj")) {
            wayToShare = 201;
        } else {
            return this;
        }
        if (!TextUtils.isEmpty(imgPath) && !TextUtils.isEmpty(urlStr)) {
            shareImageAndUrl(imgPath, urlStr, title, desc, wayToShare);
        } else if (imgPath != null && imgPath.length() > 0) {
            shareImage(imgPath, wayToShare);
        } else if (urlStr != null && urlStr.length() > 0) {
            if (urlStr.contains("miniProgram=1")) {
                shareMiniProgram(title, desc, urlStr);
            } else {
                shareUrl(urlStr, title, desc, "https://assets.gameshare.example/icon/share/logo.png",
                        wayToShare);
            }
        }
        return this;
    }

    @Override
    public IMiniShare StartOnlineShare(String shareName, String imgPath, String urlStr, String title, String desc, int typeToShare) {
        int wayToShare;
        if(TextUtils.equals(shareName, "fx_qq")) {
            wayToShare = 200;
        } else if (TextUtils.equals(shareName, "fx_qqkj")) {
            wayToShare = 201;
        } else {
            return this;
        }

        // Type 0 falls back to the automatic selection above. Types 1 to 3 force a mode without
        // checking which inputs are empty, and any other value sends nothing.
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
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // 10103: QQ 分享的请求码
        if (mTencent != null && requestCode == 10103) {
            // Activity results with any other request code are ignored here.
            Tencent.onActivityResultData(requestCode, resultCode, data, iUiListener);
        }
    }

    @Override
    public IMiniShare setFromGameClient(boolean isFromGameClient) {
        this.fromGameClient = isFromGameClient;
        return this;
    }
}
