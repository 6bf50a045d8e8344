package com.pelvavik.plugin;

import android.content.Context;
import android.support.annotation.NonNull;
import android.view.View;
import android.widget.FrameLayout;

import com.bytedance.sdk.openadsdk.TTDrawFeedAd;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * CSJ self-rendered draw ad: its view holds the SDK's video; once the host has placed it,
 * DrawViewRegistrar registers the clicks on the host's container.
 */
public class TTDrawAdHolder extends BaseAdWrapper {
    public final TTDrawFeedAd drawFeedAd;
    public final List<View> clickViews = new ArrayList<View>();
    public final List<View> creativeViews = new ArrayList<View>();
    public FrameLayout adView;

    public TTDrawAdHolder(@NonNull Context context, @NonNull AdContext2 slotInfo, @NonNull TTDrawFeedAd drawFeedAd) {
        super(context, slotInfo);
        this.drawFeedAd = drawFeedAd;
        drawFeedAd.setDrawVideoListener(new DrawVideoCallback(this));
    }

    @Override
    public View getAdView() {
        if (adView == null) {
            adView = new FrameLayout(context);
            View video = drawFeedAd.getAdView();
            if (video != null) {
                adView.addView(video);
                creativeViews.add(video);
            }
            clickViews.add(adView);
            // Runs once the view is attached, so it has the host's container as parent.
            adView.post(new DrawViewRegistrar(this, adView));
        }
        return adView;
    }

    @Override
    public int getEcpm() {
        return 0;
    }

    @Override
    public int getInteractionType() {
        return AdSdkHelper.getInteractionTypeCode(drawFeedAd);
    }

    @Override
    public boolean isValid() {
        return drawFeedAd != null && super.isValid();
    }

    @Override
    public void onBiddingResult(Boolean isSuccess, Map map) {
    }
}
