/*
 * Sizes an ad image view once its bitmap arrives. It falls back to screen size for an unmeasured
 * container and fits landscape images to the container width, while other images get the full
 * container height. It then centers the image, hides the progress bar and sets the bitmap.
 */
package com.pelvavik.plugin;

import android.content.Context;
import android.graphics.Bitmap;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

public class BitmapLoadListener implements BitmapCallback2 {

    public final BitmapHolder holder;

    public BitmapLoadListener(BitmapHolder h) {
        this.holder = h;
    }

    @Override
    public void onBitmapLoaded(Bitmap bitmap) {
        ViewGroup container = this.holder.container;

        int bwidth = bitmap.getWidth();
        int bheight = bitmap.getHeight();
        int cwidth = container.getWidth();
        int cheight = container.getHeight();

        Context context = container.getContext();

        // A container that has not been laid out yet reports 0, so screen dimensions take its
        // place.
        if (cwidth <= 0) {
            cwidth = AdHelper.getScreenWidth(context);
        }

        if (cheight <= 0) {
            cheight = AdHelper.getScreenHeight(context);
        }

        if (bwidth < 0) {
            bwidth = cwidth;
        }

        if (bheight <= 0) {
            bheight = cheight;
        }

        float ratio = 1.78F;

        if (bheight > 0 && bwidth > 0) {
            ratio = bwidth / (float) bheight;
        }

        // landscape images are fitted to the container width; a gap of up to 10dp is filled
        if (ratio > 0 && bwidth >= bheight) {
            bheight = (int)((float) cwidth / ratio);

            if (bheight < cheight && (cheight - bheight) <= AdHelper.dpToPx(context, 10.0F)) {
                bheight = cheight;
            }
        } else {
            bheight = cheight;
        }

        // Holds the container width and height, then the target width and height; only the last
        // two reach the layout params.
        int[] imgSize = new int[] {
            cwidth, cheight, cwidth, bheight
        };

        NativeAdHolder h = this.holder.adHolder;
        int cWidth = imgSize[0];
        int cHeight = imgSize[1];
        int width = imgSize[2];
        int height = imgSize[3];

        // Assumes the image view's parent is a FrameLayout; any other kind of layout params throws
        // ClassCastException.
        FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) h.imageView.getLayoutParams();
        params.width = width;
        params.height = height;
        params.gravity = Gravity.CENTER;

        h.imageView.setLayoutParams(params);
        ProgressBar progressBar = h.progressBar;
        if (progressBar != null) {
            progressBar.setVisibility(View.GONE);
        }

        this.holder.adHolder.imageView.setImageBitmap(bitmap);
    }
}
