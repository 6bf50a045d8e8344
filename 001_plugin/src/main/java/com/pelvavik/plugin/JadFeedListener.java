/*
 * Bridges a JADFeedListener to two receivers. Click, close and exposure go to the holder's
 * listenerHolder, while load and render outcomes go to the ResultCallback. Success is reported
 * only after render, never on load success alone, so the callback gets the holder with its
 * rendered view already set.
 */
package com.pelvavik.plugin;

import android.view.View;

import com.jd.ad.sdk.feed.JADFeedListener;

public class JadFeedListener implements JADFeedListener {

    public final JadAdHolder adHolder;
    public final ResultCallback listener;

    public JadFeedListener(JadAdHolder holder, ResultCallback l) {
        this.adHolder = holder;
        this.listener = l;
    }

    @Override
    public void onClick() {
        this.adHolder.listenerHolder.onAdClicked();
    }

    @Override
    public void onClose() {
        this.adHolder.listenerHolder.onAdClosed();
    }

    @Override
    public void onExposure() {
        this.adHolder.listenerHolder.onAdShow();
    }

    @Override
    public void onLoadFailure(int errCode, String errMsg) {
        this.listener.onError(errCode, errMsg);
    }

    @Override
    public void onLoadSuccess() {
    }

    @Override
    public void onRenderFailure(int errCode, String errMsg) {
        this.listener.onError(errCode, errMsg);
    }

    @Override
    public void onRenderSuccess(View view) {
        JadAdHolder holder = this.adHolder;
        // The view is stored before onSuccess, so the receiver can read it from the holder
        // straight away.
        holder.view = view;
        this.listener.onSuccess(holder);
    }
}
