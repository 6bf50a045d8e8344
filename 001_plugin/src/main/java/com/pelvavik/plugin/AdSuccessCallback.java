/*
 * Turns a no-argument success signal into AdCallback.onResult(true); the holder argument is not
 * kept.
 */
package com.pelvavik.plugin;

public class AdSuccessCallback implements SuccessCallback {

    public final AdCallback callback;

    public AdSuccessCallback(BaseAdLoader3 holder, AdCallback listener) {
        this.callback = listener;
    }

    @Override
    public void onSuccess() {
        this.callback.onResult(true);
    }
}
