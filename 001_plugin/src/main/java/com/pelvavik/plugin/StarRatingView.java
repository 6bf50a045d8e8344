/*
 * Builds a horizontal, centred row of five identical star icons, each placed in its own frame.
 */
package com.pelvavik.plugin;

import android.content.Context;
import android.view.Gravity;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

public class StarRatingView extends LinearLayout {
    public int size;

    public StarRatingView(Context context, int size) {
        super(context);
        this.size = size;
        buildIcons(context);
    }

    public final void buildIcons(Context context) {
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER);
        setLayoutParams(new LayoutParams(-2, -2));
        // The number of stars is fixed at five and does not depend on any rating value.
        int count = 5;
        while (count > 0) {
            int iconSize = size;
            // Spacing is a third of the icon size, so a size of 30 gives a right margin of 10
            // after each star, the last one included.
            int spacing = iconSize / 3;
            FrameLayout itemFrame = new FrameLayout(context);
            ImageView starIcon = new ImageView(context);
            FrameLayout.LayoutParams iconParams = new FrameLayout.LayoutParams(iconSize, iconSize);
            iconParams.rightMargin = spacing;
            starIcon.setLayoutParams(iconParams);
            // Each icon decodes its own bitmap from the same base64 string.
            starIcon.setImageBitmap(AdHelper.decodeBase64Bitmap(""));
            itemFrame.addView(starIcon);
            addView(itemFrame);
            count -= 1;
        }
    }
}
