package com.pelvavik.plugin;

import com.qq.e.ads.nativ.NativeADEventListener;
import com.qq.e.comm.util.AdError;

/**
 * Forwards native ad events to the holder's listener. Status changes are ignored.
 */
public class GdtNativeEventListener implements NativeADEventListener {

    public final GdtNativeAdHolder adHolder;

    public GdtNativeEventListener(GdtNativeAdHolder holder) {
        this.adHolder = holder;
    }

    @Override
    public void onADClicked() {
        this.adHolder.listener.onClick();
    }

    @Override
    public void onADError(AdError error) {
        // A null error still reports a failure, using the show-error code and message.
        if (error != null) {
            this.adHolder.listener.onError(error.getErrorCode(), error.getErrorMsg());
        } else {
            this.adHolder.listener.onError(AdErrorCode.UNION_ADAPTER_ERROR_SHOW_ERROR.code,
                AdErrorCode.UNION_ADAPTER_ERROR_SHOW_ERROR.message);
        }
    }

    @Override
    public void onADExposed() {
        this.adHolder.listener.onExposure();
    }

    @Override
    public void onADStatusChanged() {
    }

}
