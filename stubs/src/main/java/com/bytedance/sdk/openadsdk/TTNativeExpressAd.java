// Stand-in for the CSJ (Pangle) ad SDK: only the members the plug-in uses; answers from the request, no network.
package com.bytedance.sdk.openadsdk;

import android.app.Activity;
import android.content.Context;
import android.view.View;

import standin.ads.AdNetwork;

public class TTNativeExpressAd extends TTBaseAd {
    private final View view;
    private ExpressAdInteractionListener interactionListener;
    private ExpressVideoAdListener videoListener;

    TTNativeExpressAd(Context context, AdSlot slot) {
        super(context, slot);
        this.view = AdNetwork.adView(context, new AdNetwork.Screen() {
            @Override
            public void onShow() {
                log("show");
                if (interactionListener != null) interactionListener.onAdShow(view, getInteractionType());
                if (videoListener != null) videoListener.onVideoAdStartPlay();
            }

            @Override
            public void onClick() {
                log("click");
                if (interactionListener != null) interactionListener.onAdClicked(view, getInteractionType());
            }

            @Override
            public void onComplete() {
            }

            @Override
            public void onClose() {
            }
        });
    }

    public interface ExpressAdInteractionListener {
        void onAdClicked(View view, int type);

        void onAdShow(View view, int type);

        void onAdDismiss();

        void onRenderFail(View view, String msg, int code);

        void onRenderSuccess(View view, float width, float height);
    }

    public interface ExpressVideoAdListener {
        void onVideoLoad();

        void onVideoError(int errorCode, int extraCode);

        void onClickRetry();

        void onVideoAdContinuePlay();

        void onProgressUpdate(long current, long duration);

        void onVideoAdPaused();

        void onVideoAdStartPlay();

        void onVideoAdComplete();
    }

    public void setExpressInteractionListener(ExpressAdInteractionListener listener) {
        this.interactionListener = listener;
    }

    public void setVideoAdListener(ExpressVideoAdListener listener) {
        this.videoListener = listener;
    }

    /**
     * The callback is ignored and only logged, so no dislike dialog appears; the real SDK reports
     * the user's choice through it.
     */
    public void setDislikeCallback(Activity activity, TTAdDislike.DislikeInteractionCallback callback) {
        log("dislike callback set");
    }

    /**
     * Rendering always succeeds here and reports the slot's requested expressWidth and
     * expressHeight, so onRenderFail never fires; the real SDK renders the template and can fail.
     */
    public void render() {
        log("render");
        AdNetwork.post(new Runnable() {
            @Override
            public void run() {
                if (videoListener != null) videoListener.onVideoLoad();
                if (interactionListener != null) interactionListener.onRenderSuccess(view, slot.expressWidth, slot.expressHeight);
            }
        });
    }

    public void showInteractionExpressAd(Activity activity) {
        log("show interstitial");
        AdNetwork.play(activity, new AdNetwork.Screen() {
            @Override
            public void onShow() {
                if (interactionListener != null) interactionListener.onAdShow(view, getInteractionType());
            }

            @Override
            public void onClick() {
                if (interactionListener != null) interactionListener.onAdClicked(view, getInteractionType());
            }

            @Override
            public void onComplete() {
            }

            @Override
            public void onClose() {
                if (interactionListener != null) interactionListener.onAdDismiss();
            }
        });
    }

    public View getExpressAdView() {
        return view;
    }

    public void destroy() {
        log("destroy");
    }
}
