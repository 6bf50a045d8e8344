/*
 * Adapts the SDK's load listeners into calls on one AdListener. It covers splash, banner,
 * interstitial, reward video, full-screen video, feed, native express and draw ads, plus the S2S
 * token. Each callback wraps its argument in a task specific to its format, holding this adapter,
 * and posts it through TaskExecutors. The AdListener is therefore reached only from inside the
 * posted task, never directly from the callback. When the listener is null, every callback still
 * builds its task but drops it without posting.
 */
package com.pelvavik.plugin;

import com.pelvavik.sdk.ads.api.BannerAd;
import com.pelvavik.sdk.ads.api.FullScreenVideoAd;
import com.pelvavik.sdk.ads.api.InterstitialAd;
import com.pelvavik.sdk.ads.api.RewardVideoAd;
import com.pelvavik.sdk.ads.api.SplashAd;
import com.pelvavik.sdk.ads.interfaces.AdListener;
import com.pelvavik.sdk.ads.interfaces.FusionAdNative;

import java.util.List;

/* 广告加载监听器的适配器 */
public class AdLoadListenerAdapter implements
        FusionAdNative.SplashAdLoadListener,
        FusionAdNative.BannerAdLoadListener,
        FusionAdNative.InterstitialAdLoadListener,
        FusionAdNative.RewardVideoAdLoadListener,
        FusionAdNative.FullScreenVideoAdLoadListener,
        FusionAdNative.FeedAdLoadListener,
        FusionAdNative.NativeExpressAdLoadListener,
        FusionAdNative.DrawAdLoadListener,
        FusionAdNative.AdS2STokenListener {
    /**
     * Single destination for every callback. It may be null, which turns every callback into a
     * no-op.
     */
    public final AdListener listener;

    public AdLoadListenerAdapter(AdListener adLoadListener) {
        this.listener = adLoadListener;
    }

    @Override
    public void onBannerAdLoad(BannerAd banner) {
        AdListener adListener = this.listener;
        BannerLoadTask bannerLoadTask = new BannerLoadTask(this, banner);
        // The task is built before the null check, so it exists even when it is then thrown away.
        if (adListener != null) TaskExecutors.post(bannerLoadTask);
    }

    /**
     * The draw, feed and native express callbacks pass the list to their task unchecked, whether
     * it is null or empty.
     */
    @Override
    public void onDrawAdLoad(List list) {
        AdListener view = this.listener;
        DrawAdLoadTask drawAdLoadTask = new DrawAdLoadTask(this, list);
        if (view != null) TaskExecutors.post(drawAdLoadTask);
    }

    /**
     * Shared error path. The code and message travel unchanged inside an ErrorNotifyTask and
     * follow the same posting rule as a loaded ad.
     */
    public void onError(int errorCode, String errorMessage) {
        AdListener view = this.listener;
        ErrorNotifyTask errorNotifyTask = new ErrorNotifyTask(this, errorCode, errorMessage);
        if (view != null) TaskExecutors.post(errorNotifyTask);
    }

    @Override
    public void onFeedAdLoad(List list) {
        AdListener view = this.listener;
        FeedAdLoadTask feedAdLoadTask = new FeedAdLoadTask(this, list);
        if (view != null) TaskExecutors.post(feedAdLoadTask);
    }

    @Override
    public void onFullScreenVideoAdLoad(FullScreenVideoAd fullscreenAd) {
        AdListener view = this.listener;
        FullScreenVideoLoadTask fullScreenVideoLoadTask = new FullScreenVideoLoadTask(this, fullscreenAd);
        if (view != null) TaskExecutors.post(fullScreenVideoLoadTask);
    }

    @Override
    public void onInterstitialAdLoad(InterstitialAd interstitialAd) {
        AdListener view = this.listener;
        InterstitialLoadNotifier interstitialLoadNotifier = new InterstitialLoadNotifier(this, interstitialAd);
        if (view != null) TaskExecutors.post(interstitialLoadNotifier);
    }

    @Override
    public void onNativeExpressAdLoad(List list) {
        AdListener view = this.listener;
        NativeExpressLoadTask nativeExpressLoadTask = new NativeExpressLoadTask(this, list);
        if (view != null) TaskExecutors.post(nativeExpressLoadTask);
    }

    @Override
    public void onRewardVideoAdLoad(RewardVideoAd rewardVideoAd) {
        AdListener view = this.listener;
        RewardVideoLoadTask rewardVideoLoadTask = new RewardVideoLoadTask(this, rewardVideoAd);
        if (view != null) TaskExecutors.post(rewardVideoLoadTask);
    }

    @Override
    public void onSplashAdLoad(SplashAd splashAd) {
        AdListener view = this.listener;
        SplashLoadTask splashLoadTask = new SplashLoadTask(this, splashAd);
        if (view != null) TaskExecutors.post(splashLoadTask);
    }

    @Override
    public void onTokenReceived(String token) {
        // The S2S token is handled like a loaded ad: it is carried by a TokenDelivery task and
        // posted only when a listener is set.
        AdListener view = this.listener;
        TokenDelivery tokenDelivery = new TokenDelivery(this, token);
        if (view != null) TaskExecutors.post(tokenDelivery);
    }
}
