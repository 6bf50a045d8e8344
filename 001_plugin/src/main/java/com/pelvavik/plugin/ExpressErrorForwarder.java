/*
 * Forwards error codes and messages to the error listener of the controller's current ad view. The
 * view and the listener are read on each call, and the error is dropped if either is null.
 */
package com.pelvavik.plugin;

public class ExpressErrorForwarder implements ErrorCallback {

    public ExpressErrorForwarder(ExpressAdController impl) {
        this.owner = impl;
    }

    @Override
    public void onError(int errorCode, String errorMsg) {

        ExpressAdView adView = owner.adView;
        if (adView != null) {
            ExpressErrorListener listener = adView.errorListener;
            if (listener != null) {
                listener.onError(errorCode, errorMsg);
            }
        }
    }

    public final ExpressAdController owner;

}
