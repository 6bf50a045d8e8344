package com.pelvavik.plugin;

import android.support.annotation.NonNull;

import java.util.Map;

/**
 * The own (ADX) draw ads: each ad goes to the flow as a NativeAdWrapper3 that draws it. adViewMap
 * keeps which wrapper each ad's shows and clicks go to.
 */
public class NativeAdLoader extends AdxNativeAdLoader {
    public Map adViewMap;

    public NativeAdLoader(@NonNull AdContext2 request, @NonNull AdLoadDispatcher callback) {
        super(request, callback);
    }

    @Override
    public NativeAdListener3 createListener(AdConfig config) {
        return new NativeAdListener4(this, config);
    }
}
