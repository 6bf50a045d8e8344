/*
 * ImageView whose outline is a rounded rectangle of its current width and height. Clipping to that
 * outline cuts the image to the rounded shape.
 */
package com.pelvavik.plugin;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Outline;
import android.view.View;
import android.view.ViewOutlineProvider;
import android.widget.ImageView;

// An image clipped to rounded corners (radius in px, 4 dp unless set).
public class RoundImageView extends ImageView {
    public float radius;

    public RoundImageView(Context context) {
        super(context);
        // The outline provider reads this field rather than a copy, so a new radius is used the
        // next time the outline is computed.
        this.radius = ActivityUtils.dpToPx(context, 4);
        setScaleType(ScaleType.FIT_CENTER);
        setOutlineProvider(new ViewOutlineProvider() {
            @Override
            public void getOutline(View view, Outline outline) {
                outline.setRoundRect(0, 0, view.getWidth(), view.getHeight(), radius);
            }
        });
        // An outline alone only shapes shadows; turning clipping on is what rounds the drawn
        // image.
        setClipToOutline(true);
    }

    public RoundImageView(Context context, Bitmap bitmap) {
        this(context);
        setImageBitmap(bitmap);
    }
}
