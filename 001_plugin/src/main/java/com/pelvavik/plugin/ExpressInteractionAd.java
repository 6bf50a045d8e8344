/*
 * Wraps an express native ad as a BaseAdWrapper. The constructor builds an AdConfig from the slot
 * with AdSdkHelper.buildEcpmConfig and starts an ExpressNativeLoader, whose results go to a
 * LoaderListenerPair of this wrapper and the callback. Placement id, eCPM and interaction type are
 * read from loader.nativeAd when present, with an empty string or 0 as the fallback. Bidding
 * outcomes are forwarded to that native ad as win or loss notices.
 */
package com.pelvavik.plugin;

import android.app.Activity;
import android.content.Context;
import android.support.annotation.NonNull;
import android.view.View;
import android.view.ViewGroup;

import java.util.Map;

public class ExpressInteractionAd extends BaseAdWrapper {
    public AdConfig adData;
    public View adView;
    public ExpressNativeLoader loader;

    public ExpressInteractionAd(@NonNull Context context, @NonNull AdContext2 slot, @NonNull ResultCallback callback){
        super(context, slot);
        adData = AdSdkHelper.buildEcpmConfig(slot);
        // The loader created here is not assigned to the loader field, and isValid stays false
        // while that field is null.
        new ExpressNativeLoader(context, adData, new LoaderListenerPair(this, callback)).load();
    }

    @Override
    public void showAd(Activity activity, ViewGroup container) {
        if (isValid()) {
            super.showAd(activity, container);
            // After the base show, the loader's view is kept in adView so that release can
            // re-attach it later.
            if(loader!= null){
                adView=loader.loader;
            }
        }
    }

    @Override
    public String getPlacementId() {
        try {
            if(loader!=null && loader.nativeAd!=null && loader.nativeAd.getAdConfig()!=null){
                // Returns the ad config's packageName as the placement id; missing objects or any
                // throwable while reading give an empty string.
                return loader.nativeAd.getAdConfig().packageName;
            }
        } catch (Throwable e) {

        }
        return "";
    }

    @Override
    public void destroy() {
        if (loader != null) {
            loader.destroy();
        }
    }

    @Override
    public void release() {
        ViewGroup adView1 = (ViewGroup) contentRef.get();
        // Re-adds adView to the view held in contentRef only when adView has no parent and the
        // reference is still alive, because adding a view that already has a parent throws.
        if (adView != null && adView.getParent() == null && adView1 != null) {
            adView1.addView(adView);
        }
    }

    @Override
    public int getEcpm() {
        try {
            if(loader!=null && loader.nativeAd!=null && loader.nativeAd.getAdConfig()!=null){
                // The config's layoutStyle is returned as the eCPM, and missing objects or any
                // throwable give 0.
                return loader.nativeAd.getAdConfig().layoutStyle;
            }
        } catch (Throwable e) {
        }
        return 0;
    }



    @Override
    public int getInteractionType() {
        return loader!=null && loader.nativeAd !=null
                ?loader.nativeAd.getInteractionType():0;
    }

    @Override
    public boolean isValid() {
        // An ad counts as valid only before it is shown, with a loader present and the base checks
        // passing.
        return !this.shown && loader != null && super.isValid();
    }

    @Override
    public void onBiddingResult(Boolean isSuccess, Map extInfo) {
        // With no loader or native ad there is nothing to notify, so the bidding result is
        // dropped.
        if(loader==null || loader.nativeAd==null)return;
        NativeAdData listener =loader.nativeAd;
        if (isSuccess) {
            if (listener != null) {
                listener.sendWinNotice(extInfo);
            }
        } else {
            if (listener != null) {
                listener.sendLossNotice(extInfo);
            }
        }
    }
}
