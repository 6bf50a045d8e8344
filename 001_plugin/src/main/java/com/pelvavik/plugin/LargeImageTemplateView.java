/*
 * Builds a large-image ad template from nested layouts whose sizes are fractions of the real width
 * and height. A vertical root of almost the full size is split into an image area of 77% of the
 * height and a white toolbar of 23%. The image area stacks the video or image, an ad tip strip at
 * the top and a bottom-left footer with title and description. The toolbar holds an icon, an info
 * block and a button, and the button is added to the click views.
 */
package com.pelvavik.plugin;

import android.content.Context;
import android.graphics.Color;
import android.support.annotation.NonNull;
import android.view.Gravity;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

public class LargeImageTemplateView extends TemplateAdView {

    public LargeImageTemplateView(@NonNull Context context, AdParams adItem) {
        super(context, adItem);
    }

    @Override
    public void render() {
        super.render();
        // The 0.999 factor makes the root slightly smaller than the view; for a 1000 by 600 view
        // it gives a centered 999 by 599 root.
        LinearLayout linearLayout = AdHelper.createVerticalLayout(getContext(), (int) (getRealWidth() * 0.999F), (int) (getRealHeight() * 0.999F));
        int widgetWidth = (int) (getRealWidth() * 0.999F);
        int widgetHeight = (int) (getRealHeight() * 0.999F);
        FrameLayout.LayoutParams frLayoutParam = new FrameLayout.LayoutParams(widgetWidth, widgetHeight);
        frLayoutParam.gravity = Gravity.CENTER;
        addView(linearLayout, frLayoutParam);
        setRootContent(linearLayout);
        // For a height of 600, the image area is 462 pixels and the toolbar 138.
        int imageHeight = (int) (getRealHeight() * 0.77F);
        int toolbarHeight = (int) (getRealHeight() * 0.23F);
        FrameLayout imageWidget = AdHelper.createFrameLayout(getContext(), getRealWidth(), imageHeight);
        LinearLayout toolbarWidget = AdHelper.createHorizontalLayout(getContext(), getRealWidth(), toolbarHeight);
        toolbarWidget.setBackgroundColor(Color.WHITE);
        linearLayout.addView(imageWidget);
        linearLayout.addView(toolbarWidget);

        // 优先使用视频区域，没有时退回到大图
        FrameLayout majorImageSectionWidget = AdHelper.buildCustomView(getContext(), getAdCommonMaterial(), getRealWidth(), imageHeight);
        if (majorImageSectionWidget != null) {
            imageWidget.addView(majorImageSectionWidget);
        } else {
            ImageView majorImageWidget = AdHelper.buildImageView(getContext(), getAdCommonMaterial(), getRealWidth(), imageHeight);
            if (majorImageWidget != null) {
                imageWidget.addView(majorImageWidget);
            }
        }

        int width = getRealWidth();
        // -2 is WRAP_CONTENT, so the tip strip spans the full width but takes only the height it
        // needs, pinned top-center over the image.
        int height = -2;
        FrameLayout.LayoutParams adTipsParam = new FrameLayout.LayoutParams(width, height);
        adTipsParam.gravity = Gravity.TOP | Gravity.CENTER_HORIZONTAL;
        imageWidget.addView(AdHelper.createAdView(getContext(), getAdCommonMaterial(), getRealWidth(), -2, 1), adTipsParam);

        // The footer is 70% of the width and 32% of the image area's height, placed bottom-left
        // with a 3% left margin; for 1000 by 462 that is 700 by 147, starting 30 pixels from the
        // left.
        LinearLayout imageFooter = AdHelper.createVerticalLayout(getContext(), (int) (getRealWidth() * 0.7F), (int) (0.32F * imageHeight));
        FrameLayout.LayoutParams frameLayoutParam = new FrameLayout.LayoutParams((int) (getRealWidth() * 0.7F), (int) (0.32F * imageHeight));
        frameLayoutParam.gravity = Gravity.LEFT | Gravity.BOTTOM;
        frameLayoutParam.leftMargin = (int) (getRealWidth() * 0.03F);
        imageWidget.addView(imageFooter, frameLayoutParam);

        TextView titleWidget = AdHelper.buildTitleView(getContext(), getAdCommonMaterial(), (int) (getRealWidth() * 0.7F), (int) (imageHeight * 0.2F));
        titleWidget.setTextColor(Color.WHITE);
        // These layout params, at 12% of the image height, set the title's final size instead of
        // the 20% height the view was built with.
        LinearLayout.LayoutParams lParam = new LinearLayout.LayoutParams((int) (getRealWidth() * 0.7F), (int) (imageHeight * 0.12F));
        lParam.gravity = Gravity.LEFT | Gravity.BOTTOM;
        imageFooter.addView(titleWidget, lParam);

        TextView textWidget = AdHelper.buildDescriptionView(getContext(), getAdCommonMaterial(), (int) (getRealWidth() * 0.5F), (int) (imageHeight * 0.2F));
        lParam = new LinearLayout.LayoutParams((int) (getRealWidth() * 0.5F), (int) (imageHeight * 0.2F));
        lParam.gravity = Gravity.LEFT | Gravity.CENTER_VERTICAL;
        imageFooter.addView(textWidget, lParam);

        LinearLayout.LayoutParams iconLParam = new LinearLayout.LayoutParams((int) (getRealWidth() * 0.2F), (int) (toolbarHeight * 0.8F));
        iconLParam.gravity = Gravity.LEFT | Gravity.CENTER_VERTICAL;
        // The icon is square, sized by the smaller of 20% of the width and 80% of the toolbar
        // height; for 1000 by 138 that is min(200, 110) = 110.
        int absolute = Math.min((int) (getRealWidth() * 0.2F), (int) (toolbarHeight * 0.8F));
        toolbarWidget.addView(AdHelper.buildAdImage(getContext(), getAdCommonMaterial(), absolute, Math.min((int) (getRealWidth() * 0.2F), (int) (toolbarHeight * 0.8F))), iconLParam);

        LinearLayout.LayoutParams titleLParam = new LinearLayout.LayoutParams((int) (getRealWidth() * 0.6F), -2);
        titleLParam.gravity = Gravity.LEFT | Gravity.CENTER_VERTICAL;
        toolbarWidget.addView(AdHelper.createInfoBlock(getContext(), getAdCommonMaterial(), (int) (getRealWidth() * 0.6F), -2), titleLParam);

        LinearLayout.LayoutParams lParamBtn = new LinearLayout.LayoutParams((int) (getRealWidth() * 0.2F), -2);
        lParamBtn.gravity = Gravity.CENTER_VERTICAL;
        TextView btn = AdHelper.buildButtonView(getContext(), getAdCommonMaterial(), (int) (getRealWidth() * 0.2F), -2);
        // The button is registered as a click view unless the list already holds that same object.
        if (!clickViews.contains(btn)) {
            clickViews.add(btn);
        }
        toolbarWidget.addView(btn, lParamBtn);
    }
}
