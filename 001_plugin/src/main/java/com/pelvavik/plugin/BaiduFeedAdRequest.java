package com.pelvavik.plugin;

import android.content.Context;

import com.baidu.mobads.sdk.api.BaiduNativeManager;
import com.baidu.mobads.sdk.api.RequestParameters;

// Baidu self-rendered feed request: the slot id is in unionSlotId, the network app id in unionAppId.
public class BaiduFeedAdRequest {
    public BaiduFeedAdRequest(Context context, AdContext2 request, BaiduNativeManager.FeedAdListener listener) {
        RequestParameters parameters = new RequestParameters.Builder().downloadAppConfirmPolicy(1).build();
        BaiduNativeManager manager = new BaiduNativeManager(context, request.unionSlotId);
        manager.setAppSid(request.unionAppId);
        manager.loadFeedAd(parameters, listener);
    }
}
