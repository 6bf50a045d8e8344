/*
 * Wraps a GDT NativeUnifiedADData as a self-rendered feed ad. The constructor hooks the SDK's ad
 * events to a GdtNativeEventListener. refresh builds the GdtNativeAdWrapper the host renders
 * through. The eCPM is read from the SDK data, and a bidding result is sent back to the SDK as a
 * win or a loss notice.
 */
package com.pelvavik.plugin;

import android.content.Context;
import android.support.annotation.NonNull;

import com.pelvavik.sdk.ads.bean.VideoOption;
import com.qq.e.ads.nativ.NativeUnifiedADData;

import java.lang.ref.WeakReference;
import java.util.Map;

/**
 * GDT self-rendered feed ad: holds the SDK's NativeUnifiedADData; the host renders it through
 * GdtNativeAdWrapper.
 */
public class NativeAdWrapper2 extends ActionButtonAd {
    public final NativeUnifiedADData adData;
    public WeakReference mediaViewRef;
    public VideoOption videoOption;

    public NativeAdWrapper2(@NonNull Context context, @NonNull AdContext2 slotInfo, @NonNull NativeUnifiedADData adData) {
        super(context, slotInfo);
        this.adData = adData;
        adData.setNativeAdEventListener(new GdtNativeEventListener(this));
    }

    @Override
    public void refresh() {
        // Built lazily and only once, so repeated refreshes keep the same wrapper.
        if (this.nativeAd == null) {
            this.nativeAd = new GdtNativeAdWrapper(this, adData.getAppMiitInfo());
        }
    }

    @Override
    public int getEcpm() {
        return adData.getECPM();
    }

    @Override
    public int getInteractionType() {
        return 0;
    }

    @Override
    public void onBiddingResult(Boolean success, Map map) {
        if (success) {
            AdSdkHelper.sendWinNotice(adData, map);
        } else {
            AdSdkHelper.sendLossNotice(adData, map);
        }
    }
}
