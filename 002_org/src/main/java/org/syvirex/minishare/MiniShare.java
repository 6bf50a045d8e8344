/*
 * Dispatcher that turns a list of platform names into one concrete share. It remembers that share
 * so later activity results reach it. Every outcome it gets is sent on to a single callback.
 */
package org.syvirex.minishare;

import android.app.Activity;
import android.content.Intent;
import android.util.Log;

import com.tencent.tauth.IUiListener;
import com.tencent.tauth.UiError;

/**
 * Shares to QQ (fx_qq), QQ zone (fx_qqkj), a WeChat session (fx_wx) or the WeChat timeline (fx_pyq), by the
 * first platform name it is given, and hands the result to its callback.
 */
public class MiniShare extends AbsMiniShare {

    private static final String TAG = "MiniShare";
    private Activity mActivity;
    private int mApiId;
    private boolean fromGameClient;
    /**
     * Receives every outcome; WebViewShare sets it through setOnMiniShareCallback.
     */
    private OnMiniShareCallback mCallback;
    /**
     * The last share picked; onActivityResult goes only to this one.
     */
    private IMiniShare mShare;
    /**
     * The platform name cut from the list, passed on in place of the raw list.
     */
    private String mShareName;

    public MiniShare(Activity activity, int apiId) {
        mActivity = activity;
        mApiId = apiId;
    }

    MiniShare setOnMiniShareCallback(OnMiniShareCallback callback) {
        mCallback = callback;
        return this;
    }

    // the page sends its platforms as a list such as "fx_qq,"
    private IMiniShare pick(String shareName) {
        // Only the first entry counts: "fx_wx,fx_qq" picks WeChat, while "" or ",fx_qq" gives an
        // empty name that matches nothing.
        final String name = shareName.split(",")[0];
        // The listener reports under the cut name; complete means success, while error and cancel
        // both mean failure.
        IUiListener listener = new IUiListener() {
            @Override
            public void onComplete(Object response) {
                onShareResult(name, true);
            }

            @Override
            public void onError(UiError error) {
                onShareResult(name, false);
            }

            @Override
            public void onCancel() {
                onShareResult(name, false);
            }
        };
        mShareName = name;
        if ("fx_qq".equals(name) || "fx_qqkj".equals(name)) {
            mShare = new MiniShareToQQ(mActivity).setiUiListener(listener);
        } else if ("fx_wx".equals(name) || "fx_pyq".equals(name)) {
            // The WeChat listener is kept static on BaseWXEntryActivity, because WeChat answers
            // through that activity rather than this object. Each WeChat pick replaces the earlier
            // listener.
            BaseWXEntryActivity.setiUiListener(listener);
            mShare = new MiniShareToWeChat(mActivity, mApiId);
        } else {
            // An unknown name leaves the earlier mShare in place, and no outcome is ever reported
            // for it.
            Log.d(TAG, "no share to " + shareName);
            return null;
        }
        // fromGameClient is copied when a share is picked, so setFromGameClient only takes effect
        // if called before StartOnlineShare.
        return mShare.setFromGameClient(fromGameClient);
    }

    @Override
    public IMiniShare StartOnlineShare(String shareName, String imgPath, String urlStr, String title, String desc) {
        IMiniShare share = pick(shareName);
        if (share != null) {
            share.StartOnlineShare(mShareName, imgPath, urlStr, title, desc);
        }
        // Returns itself whether or not a platform matched.
        return this;
    }

    @Override
    public IMiniShare StartOnlineShare(String shareName, String imgPath, String urlStr, String title, String desc, int typeToShare) {
        IMiniShare share = pick(shareName);
        if (share != null) {
            share.StartOnlineShare(mShareName, imgPath, urlStr, title, desc, typeToShare);
        }
        return this;
    }

    @Override
    public void onShareResult(String miniChannel, boolean isSuccess) {
        Log.d(TAG, "onShareResult(): " + miniChannel + " " + isSuccess);
        if (mCallback != null) {
            mCallback.onShareResult(miniChannel, isSuccess);
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (mShare != null) {
            mShare.onActivityResult(requestCode, resultCode, data);
        }
    }

    @Override
    public IMiniShare setFromGameClient(boolean isFromGameClient) {
        fromGameClient = isFromGameClient;
        return this;
    }
}
