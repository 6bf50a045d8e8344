// Stand-in for the Kuaishou ad SDK: only the members the plug-in uses; answers from the request, no network.
package com.kwad.sdk.api;

import android.content.Context;
import android.view.View;

import standin.ads.AdNetwork;

/** A rendered (template) feed ad. */
public class KsFeedAd extends KsAd {
    private AdInteractionListener listener;

    KsFeedAd(long posId) {
        super(posId);
    }

    public interface AdInteractionListener {
        void onAdClicked();

        void onAdShow();

        void onDislikeClicked();
    }

    public void setAdInteractionListener(AdInteractionListener listener) {
        this.listener = listener;
    }

    public View getFeedView(Context context) {
        return view(context, new AdNetwork.Screen() {
            @Override
            public void onShow() {
                log("show");
                if (listener != null) listener.onAdShow();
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
