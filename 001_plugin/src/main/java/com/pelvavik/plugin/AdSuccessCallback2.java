/*
 * Maps a bare success signal to onResult(TRUE) on an AdCallback. The loader argument is not kept.
 */
package com.pelvavik.plugin;

public class AdSuccessCallback2 implements SuccessCallback {
    public final AdCallback callback;

    public AdSuccessCallback2(BaseAdLoader3 instance, AdCallback listener) {
        this.callback = listener;
    }

    public void onSuccess() {
        this.callback.onResult(Boolean.TRUE);
    }
}
