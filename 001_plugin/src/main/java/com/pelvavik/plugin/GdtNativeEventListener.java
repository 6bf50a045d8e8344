/*
 * Forwards click, exposure and error events from the native ad SDK's NativeADEventListener to the
 * wrapped ad's listenerHolder. Status changes are ignored.
 */
package com.pelvavik.plugin;

import com.qq.e.ads.nativ.NativeADEventListener;
import com.qq.e.comm.util.AdError;

public class GdtNativeEventListener implements NativeADEventListener {

    public final NativeAdWrapper2 adHolder;

    public GdtNativeEventListener(NativeAdWrapper2 holder) {
        this.adHolder = holder;
    }

    @Override
    public void onADClicked() {
        this.adHolder.listenerHolder.notifyClicked();
    }

    @Override
    public void onADError(AdError error) {
        // A null AdError still produces an error notification, using the adapter's show-error code
        // and message, so the listener learns of the failure either way.
        if (error != null) {
            this.adHolder.listenerHolder.notifyError(error.getErrorCode(), error.getErrorMsg());
        } else {
            this.adHolder.listenerHolder.notifyError(AdErrorCode.UNION_ADAPTER_ERROR_SHOW_ERROR.code,
                AdErrorCode.UNION_ADAPTER_ERROR_SHOW_ERROR.message);
        }
    }

    @Override
    public void onADExposed() {
        this.adHolder.listenerHolder.notifyExposed();
    }

    @Override
    public void onADStatusChanged() {
    }

}
