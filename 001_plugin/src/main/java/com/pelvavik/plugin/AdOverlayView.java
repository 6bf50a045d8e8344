/*
 * Abstract native ad view with an overlay-style layout. render turns a full-screen height into
 * 0.67 of the width. onDestroy adds a close button at top right, the first material's ad logo at
 * bottom right, and a background. All sizes scale with getRealWidth.
 */
package com.pelvavik.plugin;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.support.annotation.NonNull;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import java.util.List;

public abstract class AdOverlayView extends NativeAdView {

    public static final int DEFAULT_VALUE = 0;

    public AdOverlayView(@NonNull Context context, AdViewParams bidResponse, List<AdParams> adObjects) {
        super(context, bidResponse, adObjects);
        setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
    }

    @Override
    public void onDestroy() {
        // The close button is a square 6.5% of the width, with 1.5% margins. At a width of 1000 px
        // that is 65 px with 15 px margins.
        int width = getRealWidth();
        int size = (int) (width * .065f);
        FrameLayout.LayoutParams closeParams = new FrameLayout.LayoutParams(size, size);
        closeParams.gravity = Gravity.RIGHT | Gravity.TOP;
        closeParams.rightMargin = (int) (width * .015f);
        closeParams.topMargin = (int) (width * .015f);
        // Clicks on the close button go to a RewardCloseListener2 bound to this view.
        addView(AdHelper.createCloseButton(getContext(), size, size, new RewardCloseListener2(this)), closeParams);

        // The logo box is 8% by 5% of the width, which is 80 by 50 px at 1000 px wide. The logo
        // stays null when there are no materials or the first one is null, and createBitmapView
        // then receives null.
        int logoCenterWidth = (int) (width * .08f);
        int logoCenterHeight = (int) (width * .05f);
        FrameLayout.LayoutParams logoParams = new FrameLayout.LayoutParams(logoCenterWidth, logoCenterHeight);
        logoParams.gravity = Gravity.RIGHT | Gravity.BOTTOM;
        Bitmap adLogo = null;
        if (getAdCommonMaterials() != null && !getAdCommonMaterials().isEmpty() && getAdCommonMaterials().get(DEFAULT_VALUE) != null) {
            adLogo = ((AdParams) getAdCommonMaterials().get(DEFAULT_VALUE)).getAdLogo();
        }
        addView(AdHelper.createBitmapView(adLogo, getContext(), logoCenterWidth, logoCenterHeight), logoParams);
        setupBackground();
    }

    @Override
    public void render() {
        int width = getRealWidth();
        int height = getRealHeight();
        int screenHeight = AdHelper.getScreenHeight(getContext());
        // Only a height exactly equal to the screen height is replaced. For example, width 1080
        // gives 723, since 1080 × 0.67 is truncated.
        if (height == screenHeight) {
            height = (int) (width * .67f);
            setRealHeight(height);
        }
    }

    /**
     * Uses a cover image at the real size when getBackgroundCoverUrl is non-empty; otherwise the
     * background is plain white.
     */
    public void setupBackground() {
        if (!TextUtils.isEmpty(getBackgroundCoverUrl())) {
            new VideoFrameImageView(getContext(), getRealWidth(), getRealHeight(), getBackgroundCoverUrl(), coverFromUrl).setBackgroundToView(AdOverlayView.this);
        } else {
            setBackgroundColor(Color.WHITE);
        }
    }

}
