/*
 * When ready, finishes the owner's fill pool with code 1 if a fill manager exists, and otherwise
 * reports a media-set-timeout fill failure.
 */
package com.pelvavik.plugin;

public class MediaTimeoutCallback implements ReadyCallback {
    public final AdFillController owner;

    public MediaTimeoutCallback(AdFillController owner) {
        this.owner = owner;
    }

    @Override
    public void onReady() {
        if (this.owner.fillManager != null) {
            // A manager without a pool does nothing: it neither finishes a pool nor reports a
            // failure.
            if (this.owner.fillManager.pool != null) {
                this.owner.fillManager.pool.finish(1);
            }
        } else {
            AdFillController.notifyFillFailed(this.owner, AdErrorCode.MEDIA_SET_TIMEOUT.code, AdErrorCode.MEDIA_SET_TIMEOUT.message);
        }

    }
}
