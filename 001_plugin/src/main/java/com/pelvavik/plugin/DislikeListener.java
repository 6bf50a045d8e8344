/*
 * Dislike listener for a Baidu express ad: picking any dislike reason reports the ad as closed
 * through the owner's listener holder, and the dislike window opening and closing are ignored.
 */
package com.pelvavik.plugin;

import com.baidu.mobads.sdk.api.ExpressResponse;

public class DislikeListener implements ExpressResponse.ExpressDislikeListener {
    public final BaiduExpressAd owner;

    public void onDislikeWindowClose() {
    }

    public void onDislikeWindowShow() {
    }

    public DislikeListener(BaiduExpressAd dislikeHolder) {
        this.owner = dislikeHolder;
    }

    public void onDislikeItemClick(String str) {
        this.owner.listenerHolder.onAdClosed();
    }
}
