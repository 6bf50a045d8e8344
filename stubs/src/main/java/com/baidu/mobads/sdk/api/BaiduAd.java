// Stand-in for the Baidu Mobads SDK: only the members the plug-in uses; answers from the request, no network.
package com.baidu.mobads.sdk.api;

import android.app.Activity;
import android.os.Handler;

import java.util.LinkedHashMap;

import standin.ads.AdNetwork;

/** An ad of one placement: filled when the SDK is started and the placement id is set, priced from it. */
public abstract class BaiduAd {
    protected final String placeId;
    protected String appSid;

    protected BaiduAd(String placeId) {
        this.placeId = placeId;
    }

    public void setAppSid(String appSid) {
        this.appSid = appSid;
    }

    protected boolean fills() {
        return BDAdConfig.appSid != null && AdNetwork.fills(placeId);
    }

    protected static Handler main() {
        return AdNetwork.main();
    }

    protected void log(String event) {
        AdNetwork.log("baidu", placeId + " " + event);
    }

    protected static void play(Activity activity, AdNetwork.Screen screen) {
        AdNetwork.play(activity, screen);
    }

    public String getECPMLevel() {
        return String.valueOf(AdNetwork.price(placeId));
    }

    public void biddingSuccess(String price) {
        log("bidding success " + price);
    }

    public void biddingSuccess(LinkedHashMap<String, Object> info, BiddingListener listener) {
        log("bidding success " + info);
    }

    public void biddingFail(String reason) {
        log("bidding fail " + reason);
    }

    public void biddingFail(LinkedHashMap<String, Object> info, BiddingListener listener) {
        log("bidding fail " + info);
    }
}
