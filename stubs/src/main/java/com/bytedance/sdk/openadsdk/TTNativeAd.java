// Stand-in for the CSJ (Pangle) ad SDK: only the members the plug-in uses; answers from the request, no network.
package com.bytedance.sdk.openadsdk;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import java.util.List;

import standin.ads.AdNetwork;

public class TTNativeAd extends TTBaseAd {

    TTNativeAd(Context context, AdSlot slot) {
        super(context, slot);
    }

    public interface AdInteractionListener {
        void onAdClicked(View view, TTNativeAd ad);

        void onAdCreativeClick(View view, TTNativeAd ad);

        void onAdShow(TTNativeAd ad);
    }

    /** Click views report onAdClicked, creative views onAdCreativeClick; the container reports the show once attached. */
    void bind(ViewGroup container, List<View> clickViews, List<View> creativeViews, final AdInteractionListener listener) {
        final TTNativeAd ad = this;
        if (listener == null) {
            return;
        }
        AdNetwork.bind(container, creativeViews, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                log("creative click");
                listener.onAdCreativeClick(v, ad);
            }
        }, new Runnable() {
            @Override
            public void run() {
            }
        });
        AdNetwork.bind(container, clickViews, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                log("click");
                listener.onAdClicked(v, ad);
            }
        }, new Runnable() {
            @Override
            public void run() {
                log("show");
                listener.onAdShow(ad);
            }
        });
    }
}
