/*
 * Adapter between a share started by a page and MiniShare. setMiniShare makes this object
 * MiniShare's callback, so outcomes travel from MiniShare to onShareResult here and then to the
 * page. setMiniShare must be called before the other methods, because they all pass straight
 * through to mMiniShare.
 */
package org.syvirex.minishare;

import android.app.Activity;
import android.content.Intent;

/**
 * A share started by a page: the result goes back to the page's callback on the UI thread.
 */
public class WebViewShare implements IMiniShare {

    private Activity mActivity;
    private OnMiniShareCallback mCallback;
    private MiniShare mMiniShare;

    public WebViewShare(Activity activity, OnMiniShareCallback callback) {
        mActivity = activity;
        mCallback = callback;
    }

    public WebViewShare setMiniShare(MiniShare miniShare) {
        // Registers itself as the callback while storing the MiniShare, so the two can't be set
        // apart.
        mMiniShare = miniShare.setOnMiniShareCallback(this);
        return this;
    }

    @Override
    public IMiniShare StartOnlineShare(String shareName, String imgPath, String urlStr, String title, String desc) {
        mMiniShare.StartOnlineShare(shareName, imgPath, urlStr, title, desc);
        return this;
    }

    @Override
    public IMiniShare StartOnlineShare(String shareName, String imgPath, String urlStr, String title, String desc, int typeToShare) {
        mMiniShare.StartOnlineShare(shareName, imgPath, urlStr, title, desc, typeToShare);
        return this;
    }

    @Override
    public void onShareResult(final String miniChannel, final boolean isSuccess) {
        // Outcomes may arrive on any thread, such as an SDK listener's, and are moved to the UI
        // thread before the page's callback runs.
        mActivity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                mCallback.onShareResult(miniChannel, isSuccess);
            }
        });
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        mMiniShare.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public IMiniShare setFromGameClient(boolean isFromGameClient) {
        mMiniShare.setFromGameClient(isFromGameClient);
        return this;
    }
}
