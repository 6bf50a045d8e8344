package com.pelvavik.plugin;

public class AdSuccessCallback2 implements SuccessCallback {
    public final AdCallback callback;

    /**
     * Only the listener is kept, and success always reports TRUE.
     */
    public AdSuccessCallback2(KsFullScreenAdLoader instance, AdCallback listener) {
        this.callback = listener;
    }

    public void onSuccess() {
        this.callback.onResult(Boolean.TRUE);
    }
}
