/*
 * Builds a JD feed slot from the slot id and the image size, and starts loading with a listener
 * that holds this wrapper. The view field is public and starts as null. While it is null, isValid
 * is false, showAd does nothing and getAdView returns null.
 */
package com.pelvavik.plugin;

import android.app.Activity;
import android.content.Context;
import android.support.annotation.NonNull;
import android.view.View;
import android.view.ViewGroup;

import com.jd.ad.sdk.dl.model.JADSlot;
import com.jd.ad.sdk.feed.JADFeed;

import java.util.Map;

/**
 * JD feed ad: loads on construction; the view rendered by the SDK is the ad view.
 */
public class JadAdHolder extends BaseAdWrapper {
    public final JADFeed jadFeed;
    public View view;

    public JadAdHolder(@NonNull Context context, @NonNull AdContext2 slotInfo, @NonNull ResultCallback listener) {
        super(context, slotInfo);
        // Without slot info both sizes are 0; an info of 690 by 388 gives a slot of 690.0 by
        // 388.0.
        float width = slotInfo.getInfo() != null ? (float) slotInfo.getInfo().getImgWidth() : 0.0F;
        float height = slotInfo.getInfo() != null ? (float) slotInfo.getInfo().getImgHeight() : 0.0F;
        JADSlot slot = new JADSlot.Builder().setSlotID(slotInfo.getUnionSlotId()).setSize(width, height).build();
        this.jadFeed = new JADFeed(context, slot);
        this.jadFeed.loadAd(new JadFeedListener(this, listener));
    }

    @Override
    public void showAd(Activity activity, ViewGroup container) {
        if (isValid()) {
            super.showAd(activity, container);
        }
    }

    @Override
    public View getAdView() {
        return view;
    }

    @Override
    public void destroy() {
        jadFeed.destroy();
    }

    @Override
    public int getEcpm() {
        // The price comes from the JD extra data of the loaded feed.
        return jadFeed.getJADExtra().getPrice();
    }

    @Override
    public int getInteractionType() {
        // Always reports 0 as the interaction type.
        return 0;
    }

    @Override
    public boolean isValid() {
        // Requires the rendered view on top of the base class's checks.
        return view != null && super.isValid();
    }

    @Override
    public void onBiddingResult(Boolean win, Map extras) {
    }
}
