package com.pelvavik.plugin;

import com.bytedance.sdk.openadsdk.TTAdDislike;

/**
 * A dislike choice closes the express ad; showing or cancelling the choice does nothing.
 */
public class DislikeCallbackHandler implements TTAdDislike.DislikeInteractionCallback {
    public final TtExpressAdWrapper owner;

    public DislikeCallbackHandler(TtExpressAdWrapper owner) {
        this.owner = owner;
    }

    @Override
    public void onShow() {
    }

    @Override
    public void onSelected(int position, String value, boolean enforce) {
        owner.listenerHolder.onAdClosed();
    }

    @Override
    public void onCancel() {
    }
}
