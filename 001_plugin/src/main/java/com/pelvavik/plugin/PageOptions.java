/*
 * The constructor starts the request at once on a background executor through NativeRequestRunner,
 * and the AdRequestTask answers here. On success each ad is wrapped as an AdxNativeAdData tied to
 * the same listener, and errors are forwarded. Both are dropped once the runner is cancelled.
 */
package com.pelvavik.plugin;

import android.content.Context;

import java.util.ArrayList;
import java.util.List;

// An own native ad request: asks the back end for the placement's ads and hands them on as NativeAdData.
public class PageOptions implements AdLoadCallback3 {
    public final Context context;
    public final AdConfig config;
    public final NativeAdListener3 listener;
    public final NativeRequestRunner dispatcher = new NativeRequestRunner();

    public PageOptions(Context context, AdConfig config, NativeAdListener3 listener) {
        this.context = context;
        this.config = config;
        this.listener = listener;
        this.dispatcher.start(new AdRequestTask(config, this));
    }

    @Override
    public void onLoadSuccess(List ads) {
        // A cancelled request delivers nothing, not even an empty list.
        if (this.dispatcher.cancelled) {
            return;
        }
        List result = new ArrayList();
        for (Object ad : ads) {
            AdxNativeAdData data = new AdxNativeAdData((AdInfo) ad);
            data.requestListener = this.listener;
            result.add(data);
        }
        // An empty ads list still reaches the listener, as an empty result.
        this.listener.onNativeAdLoad(result);
    }

    @Override
    public void onLoadError(int errorCode, String errorMessage) {
        if (!this.dispatcher.cancelled) {
            this.listener.onError(errorCode, errorMessage);
        }
    }
}
