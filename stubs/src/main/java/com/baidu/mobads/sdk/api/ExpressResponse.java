// Stand-in for the Baidu Mobads SDK: only the members the plug-in uses; answers from the request, no network.
package com.baidu.mobads.sdk.api;

import android.content.Context;
import android.view.View;

import standin.ads.AdNetwork;

/** A rendered (template) ad of one placement. */
public class ExpressResponse extends BaiduAd {
    private final View view;
    private ExpressInteractionListener interactionListener;
    private ExpressDislikeListener dislikeListener;

    ExpressResponse(Context context, String placeId) {
        super(placeId);
        this.view = AdNetwork.adView(context, new AdNetwork.Screen() {
            @Override
            public void onShow() {
                log("show");
                if (interactionListener != null) interactionListener.onAdExposed();
            }

            @Override
            public void onClick() {
                log("click");
                if (interactionListener != null) interactionListener.onAdClick();
            }

            @Override
            public void onComplete() {
            }

            @Override
            public void onClose() {
            }
        });
    }

    public interface ExpressInteractionListener {
        void onAdClick();

        void onAdExposed();

        void onAdRenderFail(View view, String reason, int code);

        void onAdRenderSuccess(View view, float width, float height);

        void onAdUnionClick();
    }

    public interface ExpressDislikeListener {
        void onDislikeWindowShow();

        void onDislikeItemClick(String reason);

        void onDislikeWindowClose();
    }

    public void setInteractionListener(ExpressInteractionListener listener) {
        this.interactionListener = listener;
    }

    public void setAdDislikeListener(ExpressDislikeListener listener) {
        this.dislikeListener = listener;
    }

    public void render() {
        main().post(new Runnable() {
            @Override
            public void run() {
                // Rendering always succeeds in this stub and reports a width and height of 0,
                // unlike the SDK, which reports the rendered size or calls onAdRenderFail. The
                // dislike listener is stored but never called.
                if (interactionListener != null) interactionListener.onAdRenderSuccess(view, 0, 0);
            }
        });
    }

    public View getExpressAdView() {
        return view;
    }
}
