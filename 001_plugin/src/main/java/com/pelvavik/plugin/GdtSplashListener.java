package com.pelvavik.plugin;

import com.qq.e.ads.splash.SplashADListener;
import com.qq.e.comm.util.AdError;

/**
 * GDT splash events: the first load reports the adapter to the callback, a missing ad reports the
 * error, and show, click and close go to the adapter's listeners.
 */
public class GdtSplashListener implements SplashADListener {
    public final SplashAdapter adapter;
    public final ResultCallback callback;

    public GdtSplashListener(SplashAdapter adapter, ResultCallback callback) {
        this.adapter = adapter;
        this.callback = callback;
    }

    @Override
    public void onADLoaded(long expireTimestamp) {
        if (!adapter.loaded) {
            SplashAdapter.setLoaded(adapter, true);
            callback.onSuccess(adapter);
        }
    }

    @Override
    public void onNoAD(AdError error) {
        if (error != null) {
            callback.onError(error.getErrorCode(), error.getErrorMsg());
        } else {
            callback.onError(AdErrorCode.UNION_ADAPTER_ERROR_LOAD_ERROR.code, AdErrorCode.UNION_ADAPTER_ERROR_LOAD_ERROR.message);
        }
    }

    @Override
    public void onADPresent() {
    }

    @Override
    public void onADExposure() {
        adapter.listenerHolder.onAdShow();
    }

    @Override
    public void onADClicked() {
        adapter.listenerHolder.onAdClicked();
    }

    @Override
    public void onADTick(long millisUntilFinished) {
    }

    @Override
    public void onADDismissed() {
        adapter.listenerHolder.onAdClosed();
    }
}
