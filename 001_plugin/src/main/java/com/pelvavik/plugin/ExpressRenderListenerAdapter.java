/*
 * Forwards the mediation SDK's express-render events one-to-one to the holder's listenerHolder.
 */
package com.pelvavik.plugin;

import android.view.View;

import com.bytedance.sdk.openadsdk.mediation.ad.MediationExpressRenderListener;

public class ExpressRenderListenerAdapter implements MediationExpressRenderListener {
    public final ExpressAdHolder holder;

    public ExpressRenderListenerAdapter(ExpressAdHolder expressAdHolder) {
        this.holder = expressAdHolder;
    }

    @Override
    public void onAdClick() {
        holder.listenerHolder.onAdClicked();
    }

    @Override
    public void onAdShow() {
        holder.listenerHolder.onAdShow();
    }

    @Override
    public void onRenderFail(View view, String msg, int code) {
        // The SDK gives the message before the code, and the listener takes the code first, so the
        // arguments are swapped.
        holder.listenerHolder.onRenderFail(view, code, msg);
    }

    @Override
    public void onRenderSuccess(View view, float width, float height, boolean b) {
        // The SDK's trailing boolean is dropped.
        holder.listenerHolder.onRenderSuccess(view, width, height);
    }
}
