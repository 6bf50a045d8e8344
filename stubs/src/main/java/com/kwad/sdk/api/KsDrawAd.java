// Stand-in for the Kuaishou ad SDK: only the members the plug-in uses; answers from the request, no network.
package com.kwad.sdk.api;

import android.content.Context;
import android.view.View;

import standin.ads.AdNetwork;

/** A full-screen vertical video ad for a feed of videos. */
public class KsDrawAd extends KsAd {
    private AdInteractionListener listener;

    KsDrawAd(long posId) {
        super(posId);
    }

    public interface AdInteractionListener {
        void onAdShow();

        void onAdClicked();

        void onVideoPlayStart();

        void onVideoPlayPause();

        void onVideoPlayResume();

        void onVideoPlayEnd();

        void onVideoPlayError();
    }

    public void setAdInteractionListener(AdInteractionListener listener) {
        this.listener = listener;
    }

    public View getDrawView(Context context) {
        return view(context, new AdNetwork.Screen() {
            @Override
            public void onShow() {
                log("show");
                if (listener == null) return;
                listener.onAdShow();
                listener.onVideoPlayStart();
                // The end comes after a fixed AdNetwork.VIDEO_MS for every ad, where a real draw
                // video ends with its own footage; pause, resume and error never fire.
                AdNetwork.main().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        listener.onVideoPlayEnd();
                    }
                }, AdNetwork.VIDEO_MS);
            }

            @Override
            public void onClick() {
                log("click");
                if (listener != null) listener.onAdClicked();
            }

            @Override
            public void onComplete() {
            }

            @Override
            public void onClose() {
            }
        });
    }
}
