package com.pelvavik.plugin;

import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTRewardVideoAd;

import java.util.ArrayList;

/**
 * Wraps the loaded CSJ reward video for the loader's callback; a null ad is a load failure.
 */
public class CsjRewardVideoListener implements TTAdNative.RewardVideoAdListener {
    public final CsjRewardVideoAdapter owner;

    public CsjRewardVideoListener(CsjRewardVideoAdapter owner) {
        this.owner = owner;
    }

    @Override
    public void onRewardVideoAdLoad(TTRewardVideoAd ad) {
        if (ad == null) {
            owner.callback.dispatchError(AdErrorCode.UNION_ADAPTER_ERROR_LOAD_AD_FAIL.code, AdErrorCode.UNION_ADAPTER_ERROR_LOAD_AD_FAIL.message);
            return;
        }
        RewardVideoAdImpl wrapper = new RewardVideoAdImpl(owner.context, owner.request, ad);
        // GroMore prices come from scanning the ad object, like the full-screen loader.
        if (owner.request.adSource == AdPlatformType.TYPE_GROMORE) {
            double ecpm = new ReflectiveJsonScanner(ad).firstValue();
            if (ecpm > 0) {
                wrapper.ecpm = (int) ecpm;
            }
        }
        ArrayList ads = new ArrayList();
        ads.add(wrapper);
        owner.callback.dispatchAds(ads);
    }

    @Override
    public void onRewardVideoCached(TTRewardVideoAd ad) {
    }

    @Override
    public void onError(int code, String message) {
        owner.callback.dispatchError(code, message);
    }
}
