// Stand-in for the Kuaishou ad SDK: only the members the plug-in uses; answers from the request, no network.
package com.kwad.sdk.api;

import java.util.ArrayList;
import java.util.List;

import standin.ads.AdNetwork;

public class KsLoadManager {

    KsLoadManager() {
    }

    public interface FeedAdListener {
        void onError(int code, String msg);

        void onFeedAdLoad(List<KsFeedAd> ads);
    }

    public interface FullScreenVideoAdListener {
        void onError(int code, String msg);

        void onFullScreenVideoResult(List<KsFullScreenVideoAd> ads);

        void onFullScreenVideoAdLoad(List<KsFullScreenVideoAd> ads);
    }

    public interface RewardVideoAdListener {
        void onError(int code, String msg);

        void onRewardVideoResult(List<KsRewardVideoAd> ads);

        void onRewardVideoAdLoad(List<KsRewardVideoAd> ads);
    }

    public interface NativeAdListener {
        void onError(int code, String msg);

        void onNativeAdLoad(List<KsNativeAd> ads);
    }

    public interface DrawAdListener {
        void onError(int code, String msg);

        void onDrawAdLoad(List<KsDrawAd> ads);
    }

    public interface InterstitialAdListener {
        void onError(int code, String msg);

        void onInterstitialAdLoad(List<KsInterstitialAd> ads);
    }

    public interface SplashScreenAdListener {
        void onError(int code, String msg);

        void onRequestResult(int adNumber);

        void onSplashScreenAdLoad(KsSplashScreenAd ad);
    }

    private interface Answer {
        void fill(int count);

        void error(int code, String msg);
    }

    /** Answers on the main thread: a fill of adNum ads when the SDK is started and the position id is set. */
    private static void answer(final KsScene scene, final Answer answer) {
        AdNetwork.log("ks", scene.posId + " load");
        AdNetwork.post(new Runnable() {
            @Override
            public void run() {
                // Any init that took a non-empty app id counts as started, and any positive
                // position id then fills; a real SDK's fill depends on its server's inventory and
                // can come back empty.
                if (KsAdSDK.appId == null || scene.posId <= 0) {
                    answer.error(AdNetwork.NO_FILL, "no ad for position");
                } else {
                    // Exactly max(1, adNum) ads are returned, so adNum 0 gives 1 and adNum 3 gives
                    // 3; the real SDK may return fewer than asked.
                    answer.fill(Math.max(1, scene.adNum));
                }
            }
        });
    }

    public void loadConfigFeedAd(final KsScene scene, final FeedAdListener listener) {
        answer(scene, new Answer() {
            @Override
            public void fill(int count) {
                List<KsFeedAd> ads = new ArrayList<KsFeedAd>();
                for (int i = 0; i < count; i++) {
                    ads.add(new KsFeedAd(scene.posId));
                }
                listener.onFeedAdLoad(ads);
            }

            @Override
            public void error(int code, String msg) {
                listener.onError(code, msg);
            }
        });
    }

    public void loadFullScreenVideoAd(final KsScene scene, final FullScreenVideoAdListener listener) {
        answer(scene, new Answer() {
            @Override
            public void fill(int count) {
                List<KsFullScreenVideoAd> ads = new ArrayList<KsFullScreenVideoAd>();
                for (int i = 0; i < count; i++) {
                    ads.add(new KsFullScreenVideoAd(scene.posId));
                }
                listener.onFullScreenVideoResult(ads);
                listener.onFullScreenVideoAdLoad(ads);
            }

            @Override
            public void error(int code, String msg) {
                listener.onError(code, msg);
            }
        });
    }

    public void loadRewardVideoAd(final KsScene scene, final RewardVideoAdListener listener) {
        answer(scene, new Answer() {
            @Override
            public void fill(int count) {
                List<KsRewardVideoAd> ads = new ArrayList<KsRewardVideoAd>();
                for (int i = 0; i < count; i++) {
                    ads.add(new KsRewardVideoAd(scene.posId));
                }
                listener.onRewardVideoResult(ads);
                listener.onRewardVideoAdLoad(ads);
            }

            @Override
            public void error(int code, String msg) {
                listener.onError(code, msg);
            }
        });
    }

    public void loadNativeAd(final KsScene scene, final NativeAdListener listener) {
        answer(scene, new Answer() {
            @Override
            public void fill(int count) {
                List<KsNativeAd> ads = new ArrayList<KsNativeAd>();
                for (int i = 0; i < count; i++) {
                    ads.add(new KsNativeAd(scene.posId));
                }
                listener.onNativeAdLoad(ads);
            }

            @Override
            public void error(int code, String msg) {
                listener.onError(code, msg);
            }
        });
    }

    public void loadDrawAd(final KsScene scene, final DrawAdListener listener) {
        answer(scene, new Answer() {
            @Override
            public void fill(int count) {
                List<KsDrawAd> ads = new ArrayList<KsDrawAd>();
                for (int i = 0; i < count; i++) {
                    ads.add(new KsDrawAd(scene.posId));
                }
                listener.onDrawAdLoad(ads);
            }

            @Override
            public void error(int code, String msg) {
                listener.onError(code, msg);
            }
        });
    }

    public void loadSplashScreenAd(final KsScene scene, final SplashScreenAdListener listener) {
        answer(scene, new Answer() {
            @Override
            public void fill(int count) {
                listener.onRequestResult(1);
                listener.onSplashScreenAdLoad(new KsSplashScreenAd(scene.posId));
            }

            @Override
            public void error(int code, String msg) {
                listener.onError(code, msg);
            }
        });
    }

    public void loadInterstitialAd(final KsScene scene, final InterstitialAdListener listener) {
        answer(scene, new Answer() {
            @Override
            public void fill(int count) {
                List<KsInterstitialAd> ads = new ArrayList<KsInterstitialAd>();
                for (int i = 0; i < count; i++) {
                    ads.add(new KsInterstitialAd(scene.posId));
                }
                listener.onInterstitialAdLoad(ads);
            }

            @Override
            public void error(int code, String msg) {
                listener.onError(code, msg);
            }
        });
    }
}
