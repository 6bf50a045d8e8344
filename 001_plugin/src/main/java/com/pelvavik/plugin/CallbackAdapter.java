/*
 * Callback that releases its loader when a result arrives; onError does nothing.
 */
package com.pelvavik.plugin;

public class CallbackAdapter implements AdCallback {
    public final BaseAdLoader3 handler;

    public CallbackAdapter(BaseAdLoader3 baseAdLoader3) {
        this.handler = baseAdLoader3;
    }

    @Override
    public void onError(int i, String str) {
    }

    @Override
    public void onResult(Object obj) {
        // A non-Boolean result throws here before release runs; null passes the cast.
        Boolean result = (Boolean) obj;
        this.handler.release();
    }
}
