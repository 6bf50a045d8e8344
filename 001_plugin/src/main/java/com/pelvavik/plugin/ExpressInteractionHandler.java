/*
 * Forwards each CSJ express ad event to the owning wrapper's listenerHolder. The view and type of
 * the show and click events are dropped.
 */
package com.pelvavik.plugin;

import android.view.View;

import com.bytedance.sdk.openadsdk.TTNativeExpressAd;

/**
 * Passes the CSJ express ad's show, click, close and render results on to the wrapper's
 * listeners.
 */
public class ExpressInteractionHandler implements TTNativeExpressAd.ExpressAdInteractionListener {
    public final TtExpressAdWrapper owner;

    public ExpressInteractionHandler(TtExpressAdWrapper owner) {
        this.owner = owner;
    }

    @Override
    public void onAdClicked(View view, int type) {
        owner.listenerHolder.onAdClicked();
    }

    @Override
    public void onAdShow(View view, int type) {
        owner.listenerHolder.onAdShow();
    }

    @Override
    public void onAdDismiss() {
        owner.listenerHolder.onAdClosed();
    }

    @Override
    public void onRenderFail(View view, String msg, int code) {
        // The SDK gives the message before the code and the holder takes the code first, so the
        // two are swapped here.
        owner.listenerHolder.onRenderFail(view, code, msg);
    }

    @Override
    public void onRenderSuccess(View view, float width, float height) {
        // The rendered width and height the SDK reports are passed on unchanged.
        owner.listenerHolder.onRenderSuccess(view, width, height);
    }
}
