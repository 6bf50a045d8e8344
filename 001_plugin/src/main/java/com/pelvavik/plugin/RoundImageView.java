package com.pelvavik.plugin;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Path;
import android.graphics.RectF;
import android.widget.ImageView;

/**
 * An image view whose content is clipped to rounded corners (a tenth of the shorter side).
 */
public class RoundImageView extends ImageView {
    public final Path clipPath = new Path();
    public final RectF clipRect = new RectF();

    public RoundImageView(Context context) {
        super(context);
    }

    public RoundImageView(Context context, Bitmap bitmap) {
        super(context);
        setImageBitmap(bitmap);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float radius = Math.min(getWidth(), getHeight()) / 10.0F;
        clipPath.reset();
        clipRect.set(0, 0, getWidth(), getHeight());
        clipPath.addRoundRect(clipRect, radius, radius, Path.Direction.CW);
        int save = canvas.save();
        canvas.clipPath(clipPath);
        super.onDraw(canvas);
        canvas.restoreToCount(save);
    }
}
