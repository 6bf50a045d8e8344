/*
 * Adapts Baidu express ad callbacks to the callback of a BaiduExpressAdLoader. A non-empty load
 * result is wrapped response by response into BaiduExpressAd objects that share the loader's
 * context and request, then handed over in a single dispatchAds call. No-ad, failure and empty
 * results all go to dispatchError.
 */
package com.pelvavik.plugin;

import com.baidu.mobads.sdk.api.BaiduNativeManager;
import com.baidu.mobads.sdk.api.ExpressResponse;

import java.util.ArrayList;
import java.util.List;

public class ExpressAdLoadListener implements BaiduNativeManager.ExpressAdListener {
    public final BaiduExpressAdLoader holder;

    public ExpressAdLoadListener(final BaiduExpressAdLoader holder) {
        this.holder = holder;
    }

    @Override
    public void onNoAd(final int n, final String s, final ExpressResponse expressResponse) {
        this.holder.callback.dispatchError(n, s);
    }

    /**
     * Video download and landing-page close events produce no callback.
     */
    @Override
    public void onVideoDownloadFailed() {
    }

    @Override
    public void onNativeLoad(final List list) {
        if (list != null && !list.isEmpty()) {
            final ArrayList list2 = new ArrayList();
            for (final ExpressResponse expressResponse : (List<ExpressResponse>) list) {
                // Null responses are dropped, so a list holding only nulls still reaches
                // dispatchAds, as an empty list.
                if (expressResponse != null) {
                    list2.add(new BaiduExpressAd(this.holder.context, this.holder.request, expressResponse));
                }
            }
            this.holder.callback.dispatchAds(list2);
            return;
        }
        // A null or empty list is reported with the adapter's generic load-fail code, not as an
        // empty success.
        this.holder.callback.dispatchError(AdErrorCode.UNION_ADAPTER_ERROR_LOAD_AD_FAIL.code, AdErrorCode.UNION_ADAPTER_ERROR_LOAD_AD_FAIL.message);
    }

    @Override
    public void onLpClosed() {
    }

    @Override
    public void onNativeFail(final int n, final String s, final ExpressResponse expressResponse) {
        this.holder.callback.dispatchError(n, s);
    }

    @Override
    public void onVideoDownloadSuccess() {
    }
}
