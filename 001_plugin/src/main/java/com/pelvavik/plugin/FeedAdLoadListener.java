/*
 * Adapts ByteDance feed-ad load callbacks to the callback of a FeedAdLoader. Each non-null
 * TTFeedAd becomes a CsjNativeAd bound to the loader's context and request, with a price taken
 * from values that ReflectiveJsonScanner collects. SDK errors and empty results go to
 * dispatchError; otherwise every wrapped ad is delivered in one dispatchAds call.
 */
package com.pelvavik.plugin;

import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTFeedAd;

import java.util.ArrayList;
import java.util.List;

public class FeedAdLoadListener implements TTAdNative.FeedAdListener {
    public final FeedAdLoader owner;

    public FeedAdLoadListener(final FeedAdLoader owner) {
        this.owner = owner;
    }

    @Override
    public void onError(final int n, final String s) {
        this.owner.callback.dispatchError(n, s);
    }

    @Override
    public void onFeedAdLoad(final List list) {
        if (list != null && !list.isEmpty()) {
            final ArrayList list2 = new ArrayList();
            // values read from the first ad, one per ad by index
            final List values = new ReflectiveJsonScanner(list.get(0)).collectValues();
            for (int i = 0; i < list.size(); ++i) {
                final TTFeedAd ttFeedAd = (TTFeedAd) list.get(i);
                if (ttFeedAd != null) {
                    final CsjNativeAd feedAd = new CsjNativeAd(this.owner.context, this.owner.request, ttFeedAd);
                    // Prices are matched by list index, so a null ad still uses up its index, and
                    // ads past the end of the values list keep their default price. Each value is
                    // cast to Double and truncated, so 12.7 becomes a price of 12.
                    if (values != null && i < values.size()) {
                        feedAd.price = ((Double) values.get(i)).intValue();
                    }
                    list2.add(feedAd);
                }
            }
            this.owner.callback.dispatchAds(list2);
            return;
        }
        // A null or empty list is reported with the generic load-fail code rather than as an empty
        // success.
        this.owner.callback.dispatchError(AdErrorCode.UNION_ADAPTER_ERROR_LOAD_AD_FAIL.code, AdErrorCode.UNION_ADAPTER_ERROR_LOAD_AD_FAIL.message);
    }
}
