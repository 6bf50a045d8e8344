// Stand-in for the CSJ (Pangle) ad SDK: only the members the plug-in uses; answers from the request, no network.
package com.bytedance.sdk.openadsdk;

import android.content.Context;

import com.bytedance.sdk.openadsdk.mediation.manager.MediationBaseManager;

import standin.ads.AdNetwork;

abstract class TTBaseAd {
    final Context context;
    final AdSlot slot;
    final int price;
    final MediationBaseManager mediationManager;
    TTAppDownloadListener downloadListener;

    TTBaseAd(Context context, AdSlot slot) {
        this.context = context;
        this.slot = slot;
        this.price = AdNetwork.price(slot.codeId);
        this.mediationManager = new MediationBaseManager(String.valueOf(price));
    }

    public void setDownloadListener(TTAppDownloadListener listener) {
        this.downloadListener = listener;
    }

    public MediationBaseManager getMediationManager() {
        return mediationManager;
    }

    /** 3: the ad opens a landing page. */
    public int getInteractionType() {
        return 3;
    }

    void log(String event) {
        AdNetwork.log("csj", slot.codeId + " " + event);
    }
}
