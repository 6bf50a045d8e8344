// Stand-in for the host SDK's API (com.pelvavik.sdk, served by no registry): only what the plug-in calls or implements.
package com.pelvavik.sdk.ads.api;

import android.view.View;

public interface DrawAd {
    View getAdView();

    void render();

    void resume();

    void setAdInteractionListener(AdInteractionListener listener);

    void setRenderListener(RenderListener listener);

    void setVideoListener(VideoListener listener);

    interface AdInteractionListener {
        void onAdClicked();

        void onAdShow();
    }

    interface RenderListener {
        void onRenderFail(View view, int code, String message);

        void onRenderSuccess(View view, float width, float height);
    }

    interface VideoListener {
        void onVideoAdComplete();

        void onVideoAdContinuePlay();

        void onVideoAdPaused();

        void onVideoAdStartPlay();

        void onVideoError(int code, String message);

        void onVideoLoad();

        void onVideoProgressUpdate(long progress, long duration);
    }
}
