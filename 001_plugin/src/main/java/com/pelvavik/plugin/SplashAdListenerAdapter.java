package com.pelvavik.plugin;

import android.view.View;

import com.jd.ad.sdk.splash.JADSplashListener;

/**
 * JD splash events: the rendered view is kept on the wrapper, which then goes to the load
 * listener; show, click and close go to the wrapper's listeners.
 */
public class SplashAdListenerAdapter implements JADSplashListener {
    public final SplashAdAdapter2 owner;
    public final ResultCallback listener;

    public SplashAdListenerAdapter(SplashAdAdapter2 owner, ResultCallback listener) {
        this.owner = owner;
        this.listener = listener;
    }

    @Override
    public void onLoadSuccess() {
    }

    @Override
    public void onLoadFailure(int code, String error) {
        listener.onError(code, error);
    }

    @Override
    public void onRenderSuccess(View view) {
        owner.splashView = view;
        listener.onSuccess(owner);
    }

    @Override
    public void onRenderFailure(int code, String error) {
        listener.onError(code, error);
    }

    @Override
    public void onClick() {
        owner.listenerHolder.onAdClicked();
    }

    @Override
    public void onClose() {
        owner.listenerHolder.onAdClosed();
    }

    @Override
    public void onExposure() {
        owner.listenerHolder.onAdShow();
    }
}
