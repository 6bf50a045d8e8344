package com.pelvavik.plugin;

import android.content.Context;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

/**
 * Loads an own native express ad for an ExpressAdHolder: the placement's first ad is drawn as a
 * card (AdNetworkLoader); once drawn the holder goes to the pair's callback, otherwise a render
 * error. Shows, clicks and the close reach the holder's listeners.
 */
public class NativeExpressLoader extends BaseAdLoader implements DismissHandler {
    public final ConfigPair pair;

    public NativeExpressLoader(Context context, AdConfig config, ConfigPair pair) {
        super(context, 1, config);
        this.pair = pair;
    }

    @Override
    public void startLoad(BaseAdView2 view, AdLoadCallback2 loadCallback) {
        // The whole card takes clicks.
        List clickViews = new ArrayList();
        clickViews.add(view);
        view.setViewInteractionListener(this);
        onInteraction(view, clickViews);
    }

    @Override
    public void onNativeAdLoad(List ads) {
        super.onNativeAdLoad(ads);
        pair.first.adLoader = this;
        AdHelper.inspectVideoDuration(nativeAd, pair.first.adData);
        loadAd(new AdLoadCallback2() {
            @Override
            public void onCallback(boolean success) {
                if (success && loader != null) {
                    pair.second.onSuccess(pair.first);
                } else {
                    AdErrorCode error = AdErrorCode.UNION_ADAPTER_ERROR_RENDER_ERROR;
                    pair.second.onError(error.code, error.message);
                }
            }
        });
    }

    @Override
    public void onError(int code, String message) {
        pair.second.onError(code, message);
    }

    @Override
    public void onAdLoaded(NativeAdData ad) {
        pair.first.listenerHolder.onAdShow();
    }

    @Override
    public void onAdLoadedWithView(NativeAdData ad, View view) {
        pair.first.listenerHolder.onAdClicked();
    }

    @Override
    public void dismiss() {
        pair.first.listenerHolder.onAdClosed();
    }
}
