/*
 * Lays out the template in render, top to bottom: image, title, description and button. All sizes
 * are fractions of the view's real width and height.
 */
package com.pelvavik.plugin;

import android.content.Context;
import android.support.annotation.NonNull;
import android.view.Gravity;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * The plain template: the material's image over its title, text and action button, in a column
 * the size of the view. The button is the click view.
 */
public class TemplateAdView extends BaseView {

    public TemplateAdView(@NonNull Context context, AdParams adCommonMaterial) {
        super(context, adCommonMaterial);
    }

    @Override
    public void render() {
        int width = getRealWidth();
        int height = getRealHeight();
        LinearLayout column = AdHelper.createVerticalLayout(getContext(), width, height);
        addView(column, new FrameLayout.LayoutParams(width, height, Gravity.CENTER));
        setRootContent(column);
        // The image takes 60% of the height, and the title and description 10% each. For example,
        // a 1000x500 view gives a 1000x300 image and 1000x50 text rows, leaving 100 for the
        // button.
        int imageHeight = (int) (height * 0.6F);
        column.addView(AdHelper.buildImageView(getContext(), getAdCommonMaterial(), width, imageHeight));
        column.addView(AdHelper.buildTitleView(getContext(), getAdCommonMaterial(), width, (int) (height * 0.1F)));
        column.addView(AdHelper.buildDescriptionView(getContext(), getAdCommonMaterial(), width, (int) (height * 0.1F)));
        // The button is 40% of the width with a wrap-content height (-2). Its LayoutParams repeat
        // that width and centre it horizontally.
        TextView button = AdHelper.buildButtonView(getContext(), getAdCommonMaterial(), (int) (width * 0.4F), -2);
        LinearLayout.LayoutParams buttonParams = new LinearLayout.LayoutParams((int) (width * 0.4F), -2);
        buttonParams.gravity = Gravity.CENTER_HORIZONTAL;
        column.addView(button, buttonParams);
        // Only the button is put in clickViews; the image and text rows are not.
        clickViews.add(button);
    }
}
