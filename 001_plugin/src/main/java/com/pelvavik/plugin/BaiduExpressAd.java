/*
 * Wraps one Baidu express response. The constructor makes this object the response's interaction
 * listener and adds a DislikeListener, so the SDK's click, exposure and render events reach
 * listenerHolder. showAd lets the base class handle the activity and container first and only then
 * asks the SDK to render. getAdView reads the rendered view back from the response.
 */
package com.pelvavik.plugin;

import android.app.Activity;
import android.content.Context;
import android.support.annotation.NonNull;
import android.view.View;
import android.view.ViewGroup;

import com.baidu.mobads.sdk.api.ExpressResponse;

/**
 * Baidu native express ad: rendered by the SDK when shown; its view is the ad view.
 */
public class BaiduExpressAd extends BaiduAdWrapper implements ExpressResponse.ExpressInteractionListener {
    public final ExpressResponse response;

    public BaiduExpressAd(@NonNull Context context, @NonNull AdContext2 slotInfo, @NonNull ExpressResponse response) {
        super(context, slotInfo);
        this.response = response;
        response.setInteractionListener(this);
        response.setAdDislikeListener(new DislikeListener(this));
    }

    @Override
    public Object getBaiduAd() {
        return response;
    }

    @Override
    public String getEcpmLevel() {
        return response.getECPMLevel();
    }

    @Override
    public void showAd(Activity activity, ViewGroup viewGroup) {
        // An ad that is no longer valid is neither passed to the base class nor rendered.
        if (isValid()) {
            super.showAd(activity, viewGroup);
            // The result of render comes back later through onAdRenderSuccess or onAdRenderFail.
            response.render();
        }
    }

    @Override
    public View getAdView() {
        return response.getExpressAdView();
    }

    @Override
    public void onAdClick() {
        listenerHolder.onAdClicked();
    }

    @Override
    public void onAdExposed() {
        listenerHolder.onAdShow();
    }

    @Override
    public void onAdRenderFail(View view, String reason, int code) {
        // The SDK passes the reason before the code, and the holder takes the code first, so the
        // two arguments swap places here.
        listenerHolder.onRenderFail(view, code, reason);
    }

    @Override
    public void onAdRenderSuccess(View view, float width, float height) {
        listenerHolder.onRenderSuccess(view, width, height);
    }

    /**
     * Union clicks are not forwarded to the holder.
     */
    @Override
    public void onAdUnionClick() {
    }
}
