// Stand-in for the Kuaishou ad SDK: only the members the plug-in uses; answers from the request, no network.
package com.kwad.sdk.api;

import android.content.DialogInterface;
import android.view.View;
import android.view.ViewGroup;

import java.util.List;

import standin.ads.AdNetwork;

/** A self-rendered native ad: the host lays out its texts and images. */
public class KsNativeAd extends KsAd {

    KsNativeAd(long posId) {
        super(posId);
    }

    public interface AdInteractionListener {
        boolean handleDownloadDialog(DialogInterface.OnClickListener listener);

        void onAdClicked(View view, KsNativeAd ad);

        void onAdShow(KsNativeAd ad);

        void onDownloadTipsDialogShow();

        void onDownloadTipsDialogDismiss();
    }

    public String getAdDescription() {
        return "Stand-in ad for position " + posId;
    }

    public String getAppName() {
        return "Ad " + posId;
    }

    public String getActionDescription() {
        return "Open";
    }

    public String getAppIconUrl() {
        return "http://127.0.0.1/ks/" + posId + "-icon.png";
    }

    /** Click views report clicks; the container reports the show once attached. */
    public void registerViewForInteraction(ViewGroup container, List<View> clickViews, final AdInteractionListener listener) {
        final KsNativeAd ad = this;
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
