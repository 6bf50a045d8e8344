package com.pelvavik.plugin;

import com.baidu.mobads.sdk.api.BaiduNativeManager;
import com.baidu.mobads.sdk.api.NativeResponse;

import java.util.ArrayList;
import java.util.List;

/**
 * Wraps each Baidu portrait video response for the loader's callback; failures pass through.
 */
public class PortraitVideoLoadListener implements BaiduNativeManager.PortraitVideoAdListener {
    public final BaiduPortraitVideoAdLoader owner;

    public PortraitVideoLoadListener(BaiduPortraitVideoAdLoader owner) {
        this.owner = owner;
    }

    @Override
    public void onNativeLoad(List<NativeResponse> list) {
        if (list == null || list.isEmpty()) {
            owner.callback.dispatchError(AdErrorCode.UNION_ADAPTER_ERROR_LOAD_AD_FAIL.code, AdErrorCode.UNION_ADAPTER_ERROR_LOAD_AD_FAIL.message);
            return;
        }
        ArrayList ads = new ArrayList();
        for (NativeResponse response : list) {
            if (response != null) {
                ads.add(new FeedVideoAd(owner.context, owner.request, response));
            }
        }
        owner.callback.dispatchAds(ads);
    }

    @Override
    public void onNativeFail(int code, String message, NativeResponse response) {
        owner.callback.dispatchError(code, message);
    }

    @Override
    public void onNoAd(int code, String message, NativeResponse response) {
        owner.callback.dispatchError(code, message);
    }

    @Override
    public void onLpClosed() {
    }

    @Override
    public void onVideoDownloadSuccess() {
    }

    @Override
    public void onVideoDownloadFailed() {
    }
}
