// Stand-in for the host SDK's API (com.pelvavik.sdk, served by no registry): only what the plug-in calls or implements.
package com.pelvavik.sdk.ads.interfaces;

import com.pelvavik.sdk.ads.api.BannerAd;
import com.pelvavik.sdk.ads.api.FullScreenVideoAd;
import com.pelvavik.sdk.ads.api.InterstitialAd;
import com.pelvavik.sdk.ads.api.RewardVideoAd;
import com.pelvavik.sdk.ads.api.SplashAd;

import java.util.List;

public interface FusionAdNative {
    interface SplashAdLoadListener extends AdListener {
        void onSplashAdLoad(SplashAd ad);
    }

    interface BannerAdLoadListener extends AdListener {
        void onBannerAdLoad(BannerAd ad);
    }

    interface InterstitialAdLoadListener extends AdListener {
        void onInterstitialAdLoad(InterstitialAd ad);
    }

    interface RewardVideoAdLoadListener extends AdListener {
        void onRewardVideoAdLoad(RewardVideoAd ad);
    }

    interface FullScreenVideoAdLoadListener extends AdListener {
        void onFullScreenVideoAdLoad(FullScreenVideoAd ad);
    }

    interface FeedAdLoadListener extends AdListener {
        void onFeedAdLoad(List ads);
    }

    interface NativeExpressAdLoadListener extends AdListener {
        void onNativeExpressAdLoad(List ads);
    }

    interface DrawAdLoadListener extends AdListener {
        void onDrawAdLoad(List ads);
    }

    interface AdS2STokenListener extends AdViewErrorListener {
        void onTokenReceived(String token);
    }
}
