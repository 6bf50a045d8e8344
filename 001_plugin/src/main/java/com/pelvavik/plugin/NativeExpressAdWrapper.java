/*
 * Wraps a com.qq.e NativeExpressADView as a BaseAdWrapper. showAd renders the view, and the SDK's
 * click, close, exposure and render callbacks are forwarded to the wrapper's listenerHolder. The
 * eCPM, request id, interaction type and bidding win or loss notices all go through AdSdkHelper
 * with the wrapped view. A media listener is attached at construction.
 */
package com.pelvavik.plugin;

import android.app.Activity;
import android.content.Context;
import android.support.annotation.NonNull;
import android.view.View;
import android.view.ViewGroup;

import com.qq.e.ads.nativ.NativeExpressADView;

import java.util.Map;

public class NativeExpressAdWrapper extends BaseAdWrapper implements ExpressAdCallback {
    public NativeExpressADView expressView;

    public NativeExpressAdWrapper(@NonNull Context context, @NonNull AdContext2 adContext, NativeExpressADView expressView) {
        super(context, adContext);
        this.expressView = expressView;
        // expressView must be non-null here, or construction throws.
        this.expressView.setMediaListener(new ExpressMediaListener(this));
    }

    @Override
    public void showAd(Activity activity, ViewGroup container) {
        // isValid is false once the ad has been shown, so a second showAd call does nothing.
        if (!this.isValid()) {
            return;
        }
        super.showAd(activity, container);
        expressView.render();
    }

    @Override
    public void destroy() {
        this.expressView.destroy();
    }

    @Override
    public View getAdView() {
        return this.expressView;
    }

    @Override
    public int getEcpm() {
        return expressView.getECPM();
    }

    @Override
    public String getSourceName() {
        // The source name returned is the request id that AdSdkHelper derives from the view.
        return AdSdkHelper.getRequestId(expressView);
    }

    @Override
    public int getInteractionType() {
        return AdSdkHelper.checkApkInstalled(context, expressView);
    }

    @Override
    public boolean isValid() {
        if (shown) {
            return false;
        }
        // A shown ad is never valid again. Otherwise the view's own validity decides, and the base
        // check applies only when there is no view.
        return expressView == null ? super.isValid() : expressView.isValid();
    }

    @Override
    public void onADClicked(NativeExpressADView adView) {
        this.listenerHolder.onAdClicked();
    }

    @Override
    public void onADClosed(NativeExpressADView adView) {
        this.listenerHolder.onAdClosed();
    }

    @Override
    public void onADExposure(NativeExpressADView adView) {
        this.listenerHolder.onAdShow();
    }

    @Override
    public void onRenderFail(NativeExpressADView adView) {
        this.listenerHolder.onRenderFail(adView, AdErrorCode.UNION_ADAPTER_ERROR_RENDER_ERROR.code, AdErrorCode.UNION_ADAPTER_ERROR_RENDER_ERROR.msg);
    }

    @Override
    public void onRenderSuccess(NativeExpressADView adView) {
        // No size is known at this point, so 0 by 0 is reported.
        this.listenerHolder.onRenderSuccess(adView, 0.0F, 0.0F);
    }

    @Override
    public void onBiddingResult(Boolean success, Map maps) {
        // success is a Boolean, so a null value throws when it is unboxed here.
        if (success) {
            AdSdkHelper.sendWinNotice(expressView, maps);
        } else {
            AdSdkHelper.sendLossNotice(expressView, maps);
        }
    }
}
