package com.pelvavik.plugin;

import java.util.ArrayList;

public class LoadCallbackAdapter implements ResultCallback {
    public final AdLoaderHolder loadListener;

    public LoadCallbackAdapter(AdLoaderHolder loadListener) {
        this.loadListener = loadListener;
    }

    @Override
    public void onSuccess(Object adData) {
        RewardVideoAd3 result = (RewardVideoAd3) adData;
        if (result != null) {
            ArrayList ads = new ArrayList<>();
            ads.add(result);
            loadListener.dispatcher.dispatchAds(ads);
        } else {
            AdLoadDispatcher dispatcher = loadListener.dispatcher;
            AdErrorCode errorCode = AdErrorCode.UNION_ADAPTER_ERROR_LOAD_AD_FAIL;
            dispatcher.dispatchError(errorCode.code, errorCode.message);
        }
    }

    @Override
    public void onError(int code, String message) {
        AdLoadDispatcher dispatcher = loadListener.dispatcher;
        dispatcher.dispatchError(code, message);
    }
}
