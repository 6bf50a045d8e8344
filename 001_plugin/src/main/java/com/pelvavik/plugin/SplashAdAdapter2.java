/*
 * Loads a JD splash ad as soon as it is constructed and wraps it for the base class to show. Load
 * results reach the given listener through SplashAdListenerAdapter. release places the stored
 * splash view into the content container. The eCPM comes from the SDK's reported price, and
 * bidding results are ignored.
 */
package com.pelvavik.plugin;

import android.app.Activity;
import android.content.Context;
import android.support.annotation.NonNull;
import android.view.View;
import android.view.ViewGroup;

import com.jd.ad.sdk.dl.model.JADSlot;
import com.jd.ad.sdk.splash.JADSplash;

import java.util.Map;

public class SplashAdAdapter2 extends BaseAdWrapper {
    public JADSplash jadSplash;
    public View splashView;

    public SplashAdAdapter2(@NonNull Context context, @NonNull AdContext2 ctx, @NonNull ResultCallback listener) {
        super(context, ctx);
        // The skip time is fixed at 5.
        JADSlot.Builder builder = new JADSlot.Builder().setSlotID(ctx.getUnionSlotId()).setSkipTime(5);
        if (ctx.getInfo() != null) {

            // getMaxCount is divided as an integer by 1000 before the cast, so 2500 gives 2.0.
            // Anything under 1000 gives 0 and falls back to 3.5.
            float maxTime = (float)(ctx.getMaxCount() / 1000);
            if (maxTime < 1.0F) {
                maxTime = 3.5F;
            }

            builder.setTolerateTime(maxTime);
        }

        float width = ctx.getInfo() != null ? (float)ctx.getInfo().getImgWidth() : 0.0F;
        float height = ctx.getInfo() != null ? (float)ctx.getInfo().getImgHeight() : 0.0F;
        // A missing ad size, or a width or height of zero or less, is replaced by the screen width
        // and height passed through pxToDp.
        if (width <= 0.0F || height <= 0.0F) {
            int screenWidth = AdSdkHelper.getScreenWidth(context);
            int screenHeight = AdSdkHelper.getScreenHeight(context);
            width = AdSdkHelper.pxToDp(context, screenWidth);
            height = AdSdkHelper.pxToDp(context, screenHeight);
        }

        builder.setSize(width, height);
        JADSlot slot = builder.build();
        this.jadSplash = new JADSplash(context, slot);
        this.jadSplash.loadAd(new SplashAdListenerAdapter(this, listener));
    }

    /**
     * Shows only while isValid holds, so an already shown or missing splash is ignored.
     */
    public void showAd(Activity activity, ViewGroup container) {
        if (this.isValid()) {
            super.showAd(activity, container);
        }

    }

    public void destroy() {
        this.jadSplash.destroy();
    }

    public void release() {
        ViewGroup group = (ViewGroup)this.contentRef.get();
        // The view is added only while it has no parent, so repeat calls don't re-add it. The
        // container is emptied first and the view fills it.
        if (this.splashView != null && this.splashView.getParent() == null && group != null) {
            group.removeAllViews();
            this.splashView.setLayoutParams(new ViewGroup.LayoutParams(-1, -1));
            group.addView(this.splashView);
        }

    }

    public int getEcpm() {
        return this.jadSplash.getJADExtra().getPrice();
    }

    public void onBiddingResult(Boolean win, Map extras) {
    }

    public int getInteractionType() {
        return 0;
    }

    /**
     * Valid only when the ad has not been shown, the SDK object exists, and the base class checks
     * pass.
     */
    public boolean isValid() {
        return !this.shown && this.jadSplash != null && super.isValid();
    }
}
