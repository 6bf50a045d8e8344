/*
 * Turns TTAdNative feed load results into CsjNativeAd wrappers and passes them to the loader's
 * callback, or reports a load failure for a null or empty list. For the
 * AdPlatformType.TYPE_GROMORE source, eCPM values are scanned from the first ad by
 * ReflectiveJsonScanner and assigned to the wrappers by index.
 */
package com.pelvavik.plugin;

import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTFeedAd;

import java.util.ArrayList;
import java.util.List;

public class FeedAdListenerAdapter implements TTAdNative.FeedAdListener {
    public final FeedAdLoader adLoader;
    
    public FeedAdListenerAdapter(FeedAdLoader adLoader) {
        this.adLoader = adLoader;
    }

    @Override
    public void onError(int code, String msg) {
        adLoader.callback.dispatchError(code, msg);
    }

    @Override
    public void onFeedAdLoad(List<TTFeedAd> list) {
        List ecpmList;
        if (list != null && !list.isEmpty()) {
            ArrayList wrappers = new ArrayList<>();
            
            // Only the first item is scanned, and value i of the result goes to item i.
            if (adLoader.request.adSource == AdPlatformType.TYPE_GROMORE) {
                ecpmList = new ReflectiveJsonScanner(list.get(0)).collectValues();
            } else {
                ecpmList = null;
            }
            
            for (int i = 0; i < list.size(); i++) {
                TTFeedAd item = (TTFeedAd) list.get(i);
                // Null items are skipped but the index still advances, so eCPM values stay aligned
                // with the original positions; e.g. for items [a, null, c], c gets value 2.
                if (item != null) {
                    CsjNativeAd wrapper = new CsjNativeAd(adLoader.context, adLoader.request, item);
                    
                    if (ecpmList != null && i < ecpmList.size()) {
                        // The scanned values are cast to Double and truncated, e.g. 12.9 becomes
                        // 12.
                        wrapper.ecpm = ((Double) ecpmList.get(i)).intValue();
                    }
                    
                    wrappers.add(wrapper);
                }
            }
            
            // A list made only of null items still dispatches, as an empty wrapper list.
            adLoader.callback.dispatchAds(wrappers);
        } else {
            adLoader.callback.dispatchError(
                    AdErrorCode.UNION_ADAPTER_ERROR_LOAD_AD_FAIL.code, 
                    AdErrorCode.UNION_ADAPTER_ERROR_LOAD_AD_FAIL.message
            );
        }
    }
}
