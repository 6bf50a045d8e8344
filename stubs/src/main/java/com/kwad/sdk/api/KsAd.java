// Stand-in for the Kuaishou ad SDK: only the members the plug-in uses; answers from the request, no network.
package com.kwad.sdk.api;

import android.content.Context;
import android.view.View;

import com.kwad.sdk.api.model.AdExposureFailedReason;

import standin.ads.AdNetwork;

/** An ad of one position id, priced from it. */
public abstract class KsAd {
    protected final long posId;

    protected KsAd(long posId) {
        this.posId = posId;
    }

    public int getECPM() {
        return AdNetwork.price(String.valueOf(posId));
    }

    public void setBidEcpm(long bidEcpm, long highestLossEcpm) {
        log("win " + bidEcpm + " highest loss " + highestLossEcpm);
    }

    public void reportAdExposureFailed(int status, AdExposureFailedReason reason) {
        log("loss " + status + " " + reason);
    }

    protected void log(String event) {
        AdNetwork.log("ks", posId + " " + event);
    }

    protected static View view(Context context, AdNetwork.Screen screen) {
        return AdNetwork.adView(context, screen);
    }
}
