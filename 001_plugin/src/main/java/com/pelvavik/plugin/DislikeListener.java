package com.pelvavik.plugin;

import com.baidu.mobads.sdk.api.ExpressResponse;

public class DislikeListener implements ExpressResponse.ExpressDislikeListener {
    public final DislikeHolder owner;

    public void onDislikeWindowClose() {
    }

    public void onDislikeWindowShow() {
    }

    public DislikeListener(DislikeHolder dislikeHolder) {
        this.owner = dislikeHolder;
    }

    /**
     * Any dislike choice closes the ad through the holder's controller. Window show and close are
     * ignored.
     */
    public void onDislikeItemClick(String str) {
        this.owner.controller.close();
    }
}
