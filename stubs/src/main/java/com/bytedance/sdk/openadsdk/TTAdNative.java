// Stand-in for the CSJ (Pangle) ad SDK: only the members the plug-in uses; answers from the request, no network.
package com.bytedance.sdk.openadsdk;

import android.content.Context;

import java.util.ArrayList;
import java.util.List;

import standin.ads.AdNetwork;

public class TTAdNative {
    private final Context context;

    TTAdNative(Context context) {
        this.context = context;
    }

    public interface CSJSplashAdListener {
        void onSplashLoadSuccess(CSJSplashAd ad);

        void onSplashLoadFail(CSJAdError error);

        void onSplashRenderSuccess(CSJSplashAd ad);

        void onSplashRenderFail(CSJSplashAd ad, CSJAdError error);
    }

    public interface FeedAdListener {
        void onError(int code, String message);

        void onFeedAdLoad(List<TTFeedAd> ads);
    }

    public interface DrawFeedAdListener {
        void onError(int code, String message);

        void onDrawFeedAdLoad(List<TTDrawFeedAd> ads);
    }

    public interface NativeExpressAdListener {
        void onError(int code, String message);

        void onNativeExpressAdLoad(List<TTNativeExpressAd> ads);
    }

    public interface FullScreenVideoAdListener {
        void onError(int code, String message);

        void onFullScreenVideoAdLoad(TTFullScreenVideoAd ad);

        void onFullScreenVideoCached();

        void onFullScreenVideoCached(TTFullScreenVideoAd ad);
    }

    public interface RewardVideoAdListener {
        void onError(int code, String message);

        void onRewardVideoAdLoad(TTRewardVideoAd ad);

        void onRewardVideoCached(TTRewardVideoAd ad);
    }

    private static boolean refuse(final AdSlot slot, final FeedAdListener feed, final DrawFeedAdListener draw,
                                  final NativeExpressAdListener express, final FullScreenVideoAdListener full,
                                  final RewardVideoAdListener reward) {
        if (AdNetwork.fills(slot.codeId)) {
            return false;
        }
        AdNetwork.log("csj", "no fill");
        AdNetwork.post(new Runnable() {
            @Override
            public void run() {
                String msg = "no ad for slot";
                if (feed != null) feed.onError(AdNetwork.NO_FILL, msg);
                if (draw != null) draw.onError(AdNetwork.NO_FILL, msg);
                if (express != null) express.onError(AdNetwork.NO_FILL, msg);
                if (full != null) full.onError(AdNetwork.NO_FILL, msg);
                if (reward != null) reward.onError(AdNetwork.NO_FILL, msg);
            }
        });
        return true;
    }

    /**
     * The timeout is ignored here, and whether the slot fills depends only on its code id through
     * AdNetwork.fills; the real SDK requests the ad over the network and fails the load once the
     * timeout runs out.
     */
    public void loadSplashAd(AdSlot slot, final CSJSplashAdListener listener, int timeout) {
        if (!AdNetwork.fills(slot.codeId)) {
            AdNetwork.post(new Runnable() {
                @Override
                public void run() {
                    listener.onSplashLoadFail(new CSJAdError(AdNetwork.NO_FILL, "no ad for slot"));
                }
            });
            return;
        }
        final CSJSplashAd ad = new CSJSplashAd(context, slot);
        AdNetwork.post(new Runnable() {
            @Override
            public void run() {
                listener.onSplashLoadSuccess(ad);
                // Rendering always succeeds right after the load here, so onSplashRenderFail is
                // never called; the real SDK can fail to render.
                listener.onSplashRenderSuccess(ad);
            }
        });
    }

    public void loadFeedAd(AdSlot slot, final FeedAdListener listener) {
        if (refuse(slot, listener, null, null, null, null)) {
            return;
        }
        final List<TTFeedAd> ads = new ArrayList<TTFeedAd>();
        // At least one ad is made even for an adCount of 0; the real SDK returns whatever the
        // server fills.
        for (int i = 0; i < Math.max(1, slot.adCount); i++) {
            ads.add(new TTFeedAd(context, slot, 3));
        }
        AdNetwork.post(new Runnable() {
            @Override
            public void run() {
                listener.onFeedAdLoad(ads);
            }
        });
    }

    public void loadDrawFeedAd(AdSlot slot, final DrawFeedAdListener listener) {
        if (refuse(slot, null, listener, null, null, null)) {
            return;
        }
        final List<TTDrawFeedAd> ads = new ArrayList<TTDrawFeedAd>();
        for (int i = 0; i < Math.max(1, slot.adCount); i++) {
            ads.add(new TTDrawFeedAd(context, slot));
        }
        AdNetwork.post(new Runnable() {
            @Override
            public void run() {
                listener.onDrawFeedAdLoad(ads);
            }
        });
    }

    public void loadExpressDrawFeedAd(AdSlot slot, NativeExpressAdListener listener) {
        loadNativeExpressAd(slot, listener);
    }

    public void loadBannerExpressAd(AdSlot slot, NativeExpressAdListener listener) {
        loadNativeExpressAd(slot, listener);
    }

    public void loadInteractionExpressAd(AdSlot slot, NativeExpressAdListener listener) {
        loadNativeExpressAd(slot, listener);
    }

    public void loadNativeExpressAd(AdSlot slot, final NativeExpressAdListener listener) {
        if (refuse(slot, null, null, listener, null, null)) {
            return;
        }
        final List<TTNativeExpressAd> ads = new ArrayList<TTNativeExpressAd>();
        for (int i = 0; i < Math.max(1, slot.adCount); i++) {
            ads.add(new TTNativeExpressAd(context, slot));
        }
        AdNetwork.post(new Runnable() {
            @Override
            public void run() {
                listener.onNativeExpressAdLoad(ads);
            }
        });
    }

    public void loadFullScreenVideoAd(AdSlot slot, final FullScreenVideoAdListener listener) {
        if (refuse(slot, null, null, null, listener, null)) {
            return;
        }
        final TTFullScreenVideoAd ad = new TTFullScreenVideoAd(context, slot);
        AdNetwork.post(new Runnable() {
            @Override
            public void run() {
                listener.onFullScreenVideoAdLoad(ad);
                listener.onFullScreenVideoCached();
                listener.onFullScreenVideoCached(ad);
            }
        });
    }

    public void loadRewardVideoAd(AdSlot slot, final RewardVideoAdListener listener) {
        if (refuse(slot, null, null, null, null, listener)) {
            return;
        }
        final TTRewardVideoAd ad = new TTRewardVideoAd(context, slot);
        AdNetwork.post(new Runnable() {
            @Override
            public void run() {
                listener.onRewardVideoAdLoad(ad);
                listener.onRewardVideoCached(ad);
            }
        });
    }
}
