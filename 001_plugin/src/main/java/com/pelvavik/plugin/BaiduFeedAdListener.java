/*
 * Adapts Baidu feed-ad load callbacks to the UnionFeedAdapter's AdLoadDispatcher. Failure and
 * no-ad callbacks forward the SDK's own code and message. A successful load wraps each non-null
 * NativeResponse in a NativeResponseAd, built with the adapter's context and request, and
 * dispatches the resulting list. Landing-page-closed and video-download events are ignored.
 */
package com.pelvavik.plugin;

import com.baidu.mobads.sdk.api.BaiduNativeManager;
import com.baidu.mobads.sdk.api.NativeResponse;

import java.util.ArrayList;
import java.util.List;

public class BaiduFeedAdListener implements BaiduNativeManager.FeedAdListener {
    public final UnionFeedAdapter owner;

    public BaiduFeedAdListener(UnionFeedAdapter owner) {
        this.owner = owner;
    }

    @Override
    public void onNativeFail(int errorCode, String errorMessage, NativeResponse response) {
        owner.callback.dispatchError(errorCode, errorMessage);
    }

    @Override
    public void onNativeLoad(List<NativeResponse> responseList) {
        // A null or empty list is reported as UNION_ADAPTER_ERROR_LOAD_AD_FAIL, and no ads are
        // dispatched.
        if (responseList == null || responseList.isEmpty()) {
            AdLoadDispatcher dispatcher = owner.callback;
            AdErrorCode errorCode = AdErrorCode.UNION_ADAPTER_ERROR_LOAD_AD_FAIL;
            dispatcher.dispatchError(errorCode.code, errorCode.message);
            int code = errorCode.code;
            String message = errorCode.message;
            return;
        }
        ArrayList adList = new ArrayList<>();
        // Null entries are skipped, so the dispatched list can be shorter than the input, or empty
        // if every entry is null.
        for (NativeResponse response : responseList) {
            if (response == null) {
                continue;
            }
            adList.add(new NativeResponseAd(owner.context, owner.request, response));
        }
        owner.callback.dispatchAds(adList);
    }

    @Override
    public void onNoAd(int errorCode, String errorMessage, NativeResponse response) {
        owner.callback.dispatchError(errorCode, errorMessage);
    }

    @Override
    public void onLpClosed() {
    }

    @Override
    public void onVideoDownloadFailed() {
    }

    @Override
    public void onVideoDownloadSuccess() {
    }
}
