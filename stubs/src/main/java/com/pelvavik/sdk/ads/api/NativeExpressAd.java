// Stand-in for the host SDK's API (com.pelvavik.sdk, served by no registry): only what the plug-in calls or implements.
package com.pelvavik.sdk.ads.api;

import android.view.View;

public interface NativeExpressAd {
    View getAdView();

    void render();

    void setAdInteractionListener(AdInteractionListener listener);

    void setRenderListener(RenderListener listener);

    interface AdInteractionListener {
        void onAdClicked();

        void onAdClose();

        void onAdShow();
    }

    interface RenderListener {
        void onRenderFail(View view, int code, String message);

        void onRenderSuccess(View view, float width, float height);
    }
}
