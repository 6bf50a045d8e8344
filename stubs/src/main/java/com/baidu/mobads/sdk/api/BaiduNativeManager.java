// Stand-in for the Baidu Mobads SDK: only the members the plug-in uses; answers from the request, no network.
package com.baidu.mobads.sdk.api;

import android.content.Context;

import java.util.ArrayList;
import java.util.List;

import standin.ads.AdNetwork;

public class BaiduNativeManager {
    private final Context context;
    private final String placeId;
    private String appSid;

    public BaiduNativeManager(Context context, String placeId) {
        this.context = context;
        this.placeId = placeId;
    }

    public interface FeedAdListener {
        void onNativeLoad(List<NativeResponse> ads);

        void onNativeFail(int code, String message, NativeResponse response);

        void onNoAd(int code, String message, NativeResponse response);

        void onLpClosed();

        void onVideoDownloadSuccess();

        void onVideoDownloadFailed();
    }

    public interface PortraitVideoAdListener extends FeedAdListener {
    }

    public interface ExpressAdListener {
        void onNativeLoad(List<ExpressResponse> ads);

        void onNativeFail(int code, String message, ExpressResponse response);

        void onNoAd(int code, String message, ExpressResponse response);

        void onLpClosed();

        void onVideoDownloadSuccess();

        void onVideoDownloadFailed();
    }

    public void setAppSid(String appSid) {
        this.appSid = appSid;
    }

    private boolean fills() {
        return BDAdConfig.appSid != null && AdNetwork.fills(placeId);
    }

    /**
     * The request parameters are ignored in this stub, unlike the SDK, which sends them with the
     * ad request. A filled load here always gives a list of one ad.
     */
    public void loadFeedAd(RequestParameters parameters, FeedAdListener listener) {
        load(listener, false);
    }

    public void loadPortraitVideoAd(RequestParameters parameters, PortraitVideoAdListener listener) {
        load(listener, true);
    }

    private void load(final FeedAdListener listener, final boolean video) {
        AdNetwork.log("baidu", placeId + " load native");
        AdNetwork.post(new Runnable() {
            @Override
            public void run() {
                if (!fills()) {
                    listener.onNoAd(AdNetwork.NO_FILL, "no ad for placement", null);
                    return;
                }
                List<NativeResponse> ads = new ArrayList<NativeResponse>();
                NativeResponse response = new NativeResponse(placeId, video);
                response.setAppSid(appSid);
                ads.add(response);
                listener.onNativeLoad(ads);
            }
        });
    }

    public void loadExpressAd(RequestParameters parameters, final ExpressAdListener listener) {
        AdNetwork.log("baidu", placeId + " load express");
        AdNetwork.post(new Runnable() {
            @Override
            public void run() {
                if (!fills()) {
                    listener.onNoAd(AdNetwork.NO_FILL, "no ad for placement", null);
                    return;
                }
                List<ExpressResponse> ads = new ArrayList<ExpressResponse>();
                ads.add(new ExpressResponse(context, placeId));
                listener.onNativeLoad(ads);
            }
        });
    }
}
