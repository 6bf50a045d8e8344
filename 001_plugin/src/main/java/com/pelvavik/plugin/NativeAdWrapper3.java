/*
 * Wraps an ADX NativeAdData as a displayable ad; the constructor classifies it as video or image,
 * builds a NativeAdHolder and renders at once. Rendering binds the text and wraps the holder's
 * view in a MediaNativeView whose click areas are registered on the ad data. For video it also
 * places the SDK's video view in a centered frame inside the holder. As a
 * NativeAdInteractionListener it forwards clicks and exposures to listenerHolder, and show,
 * bidding, price and destroy all delegate to the same NativeAdData.
 */
package com.pelvavik.plugin;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.support.annotation.NonNull;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.FrameLayout;

import com.pelvavik.sdk.ads.view.MediaNativeView;

import java.util.List;
import java.util.Map;

public class NativeAdWrapper3 extends BaseAdWrapper implements NativeAdInteractionListener {

    public final NativeAdData adData;
    public final boolean isVideo;
    public final NativeAdHolder mediaHolder;
    public MediaNativeView adView = null;

    public NativeAdWrapper3(@NonNull Context context, @NonNull AdContext2 slotInfo,
                            @NonNull NativeAdData ad, AdConfig adConfig) {
        super(context, slotInfo);
        this.adData = ad;
        // A creative type that maps to code 2 means video. A video gets no picture URL, so the
        // holder starts without an image.
        isVideo = AdSdkHelper.mapResultCode(adData.getCreativeType()) == 2;
        String pic = isVideo? null : adData.getImageUrl();
        mediaHolder = new NativeAdHolder(context, AdPlatformType.TYPE_ADX, new FrameLayout(context), pic);
        render();
    }

    private void render() {
        FrameLayout.LayoutParams adIconParams = new FrameLayout.LayoutParams(
                AdHelper.dpToPx(context, 46), AdHelper.dpToPx(context, 14));
        adIconParams.gravity = Gravity.END | Gravity.BOTTOM;
        adIconParams.rightMargin = AdHelper.dpToPx(context, 10);
        adIconParams.bottomMargin = AdHelper.dpToPx(context, 10);

        // render ad view

        final String title = adData.getTitle();
        final String desc = adData.getDesc();
        final String action = adData.getButtonText();

        mediaHolder.bindText(title, desc, action);

        // bind click events
        if (mediaHolder.view instanceof ViewGroup) {
            // adView stays null when the holder's view is not a ViewGroup; getAdView then returns
            // null and no views are bound for clicks.
            adView = new MediaNativeView(context, mediaHolder.view, mediaHolder.container);
            if (!TextUtils.isEmpty(adData.getImageUrl())) {
                String imageUrl = adData.getImageUrl();
                // A non-empty image URL is drawn as the background of the whole ad view; with no
                // image the background is plain white.
                new VideoFrameImageView(context, -1, -1, imageUrl, false).setBackgroundToView(adView);
            } else {
                adView.setBackgroundColor(Color.WHITE);
            }

            // add click areas
            final ViewGroup container = adView.getAdContainer();
            List<View> clickViews = adView.getClickViews();
            final List<View> customClickViews = adView.getCustomViews();
            FrameLayout.LayoutParams params = adView.getParams();
            // Custom click views are appended to the standard list, so bindViews receives them
            // both inside clickViews and separately.
            if (customClickViews != null && !customClickViews.isEmpty()) {
                clickViews.addAll(customClickViews);
            }

            // check ad container
            if (container.getParent() != null && !(container.getParent() instanceof MediaNativeView)) {
                listenerHolder.notifyError(
                        AdErrorCode.UNION_ADAPTER_ERROR_CONTAINER.code,
                        AdErrorCode.UNION_ADAPTER_ERROR_CONTAINER.message
                );
            } else {
                adView.addView(container, new FrameLayout.LayoutParams(
                        FrameLayout.LayoutParams.MATCH_PARENT,
                        FrameLayout.LayoutParams.MATCH_PARENT)
                );

                // check whether click areas are valid
                if (params == null) {
                    params = new FrameLayout.LayoutParams(0, 0);
                }

                try {
                    if (clickViews != null && clickViews.size() > 0) {
                        // Each WebView's parent is added as an extra click view. Size is re-read
                        // on every pass, so appended parents are visited too; a parent adds
                        // nothing more unless it is itself a WebView.
                        for (int i = 0; i < clickViews.size(); i++) {
                            View view = clickViews.get(i);
                            if (view instanceof WebView) {
                                ViewGroup parent = ((ViewGroup)view.getParent());
                                if (parent != null) {
                                    clickViews.add(parent);
                                }
                            }
                        }
                    }
                } catch (Exception e) {
                }

                adData.bindViews(adView, clickViews, customClickViews);

            }
        }

        if (isVideo) {
            // The interaction handler is set only on the video path, just before the video view is
            // placed.
            adData.setListener(new AdInteractionHandler(this));

            FrameLayout container = new FrameLayout(context);
            container.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));

            // The inner frame is full width, wraps the video's height and is centered, so the
            // video sits vertically centered in the full-size container given to the holder.
            FrameLayout frameLayout = new FrameLayout(context);
            FrameLayout.LayoutParams frameParams = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            frameParams.gravity = Gravity.CENTER;
            frameLayout.setLayoutParams(frameParams);

            container.addView(frameLayout);
            frameLayout.addView(adData.getVideoView());

            mediaHolder.bindContainer(container);
        }
    }

    @Override
    public String getPlacementId() {
        // Falls back to an empty string when the ad data carries no config.
        return adData.getAdConfig() != null ? adData.getAdConfig().packageName : "";
    }

    @Override
    public void showAd(Activity container, ViewGroup adContainer) {
        // Nothing happens once the ad is shown or otherwise invalid. The show notification passes
        // adView, which may be null, with both extra values 0.
        if (isValid()) {
            super.showAd(container, adContainer);
            listenerHolder.notifyShow(adView, 0, 0);
        }
    }

    @Override
    public void destroy() {
        adData.destroy();
    }

    @Override
    public View getAdView() {
        return adView;
    }

    @Override
    public int getEcpm() {
        // The price is truncated, not rounded: 12.9 gives 12.
        return (int) adData.getPrice();
    }

    @Override
    public int getInteractionType() {
        return adData.getInteractionType();
    }

    @Override
    public boolean isValid() {
        return !shown && adData != null && super.isValid();
    }

    @Override
    public void onBiddingResult(Boolean state, Map params) {
        // state is unboxed, so it must not be null. True sends the win notice and false the loss
        // notice, both with the same params.
        if (state) {
            adData.sendWinNotice(params);
        } else {
            adData.sendLossNotice(params);
        }
    }

    @Override
    public void onAdClicked(NativeAdData param) {
        listenerHolder.notifyClicked();
    }

    @Override
    public void onAdShown(NativeAdData param) {
        listenerHolder.notifyExposed();
    }
}
