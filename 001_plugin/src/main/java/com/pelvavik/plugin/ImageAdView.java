/*
 * Native ad view that shows one image, cropped to fill the width, with a short white title laid
 * over it inside a frame. The constructor sets display type 105 on the ad model and builds the
 * layout. The image is fetched only when setViewInteractionListener is called, through a
 * BitmapLoader whose callback receives this view. renderCallback, when set, is told once the view
 * is attached to a window.
 */
package com.pelvavik.plugin;

import android.content.Context;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

public class ImageAdView extends BaseAdView2 {
    public static final int DEFAULT_FLAG = 0;
    
    public CloseableAdView adInfo;
    public AdInfo adModel;
    public AdRenderer renderCallback;
    public boolean hasImage;
    public FrameLayout container;
    public ImageView imageView;
    public AdDescriptionView titleView;

    public ImageAdView(Context context, NativeAdData adData, DimensionInfo config) {
        super(context, config, new AdDataWrapper(config, adData), false);
        this.adModel = adData.getAdConfig();
        this.adModel.setDisplayType(105);
        this.hasImage = ActivityUtils.hasImage(config.getType(), this.adModel);
        this.container = new FrameLayout(this.context);
        // -1 and -2 are MATCH_PARENT and WRAP_CONTENT, giving full width and a height that follows
        // the content.
        this.container.setLayoutParams(new LinearLayout.LayoutParams(-1, -2));
        this.imageView = new ImageView(this.context);
        this.imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        this.container.addView(this.imageView);
        this.titleView = createTitleView();
        FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(-1, -2);
        // Gravity 1 centres the title horizontally in the frame, and 17 centres its text both
        // ways.
        layoutParams.gravity = 1;
        this.titleView.setGravity(17);
        this.container.addView(this.titleView, layoutParams);
        addView(this.container);
    }

    /**
     * The title takes the ad model's text with a maxLength of 20, one line type, no developer name
     * line, white colour (-1 as ARGB) and a text size of 4.
     */
    public final AdDescriptionView createTitleView() {
        AdDescriptionView adDescriptionView = new AdDescriptionView(context, 2);
        adDescriptionView.setDeveloperNameLine(false);
        adDescriptionView.setLineTextType(1);
        TextData textData = new AdConfig2(this.adModel);
        textData.maxLength = 20;
        adDescriptionView.setData(textData);
        adDescriptionView.setTextColor(-1);
        adDescriptionView.setTextSize(4.0f);
        return adDescriptionView;
    }

    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();
        if (this.renderCallback != null) {
            this.renderCallback.onViewAttached();
        }
    }

    @Override
    public void setViewInteractionListener(final DismissHandler headerListener) {
        // Each call starts a new image load into the same ImageView.
        super.setViewInteractionListener(headerListener);
        String imageUrl = ActivityUtils.getImageUrl(this.adModel);
        BitmapLoader bitmapLoader = new BitmapLoader();
        bitmapLoader.callback = new ImageLoadCallback(this);
        bitmapLoader.url = imageUrl;
        bitmapLoader.load(this.imageView);
    }
}
