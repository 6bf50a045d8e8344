/*
 * Loads an ad image from a URL into a FrameLayout and reports the outcome as true or false through
 * adListener. render stores the container and URL, and can defer loading through a layout callback
 * so a sized spinner can be added. Loading goes through BitmapLoader with success and wrapper
 * listeners. renderBitmap sizes the bitmap with ActivityUtils.calculateFit, adds a blurred
 * backdrop when the image doesn't fill the view, then lays the image on top.
 */
package com.pelvavik.plugin;

import android.content.Context;
import android.graphics.Bitmap;
import android.text.TextUtils;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;

public class WebAdLoader {
    public Context context;
    public AdLoadCallback2 adListener;
    public FrameLayout container;
    public boolean fitScreen;
    public String adSource;
    public ProgressBar loadingBar;
    public boolean showLoading = false;
    public int targetWidth;
    public int targetHeight;
    public boolean isRendered;
    /**
     * Passed to the bitmap request as its callback. adListener only gets the true or false
     * outcome.
     */
    public AdLoadCallback2 adCallback;

    public WebAdLoader(Context context, boolean fitScreen) {
        this.loadingBar = null;
        this.context = context;
        this.fitScreen = fitScreen;
    }

    /**
     * With showLoading, work is handed to a LayoutCallback through ActivityUtils.runOnLayout
     * instead of starting at once. The spinner size below reads the container width.
     */
    public void render(boolean showLoading, final FrameLayout container, String url) {
        this.container = container;
        this.adSource = url;
        this.showLoading = showLoading;
        if (showLoading) {
            ActivityUtils.runOnLayout(container, new LayoutCallback(this));
        } else {
            this.showLoadingAndLoad();
        }
    }

    public final void showLoadingAndLoad() {
        if (this.showLoading) {
            // The spinner side is a tenth of the container width, so a container 720 px wide gives
            // 72 px.
            int loadingSize = (int) ((double) container.getWidth() * 0.1);
            this.loadingBar = new ProgressBar(this.context);
            FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(loadingSize, loadingSize);
            params.gravity = 17;
            this.loadingBar.setLayoutParams(params);
            if (this.loadingBar.getParent() != null) {
                ((ViewGroup) this.loadingBar.getParent()).removeView(this.loadingBar);
            }
            container.addView(this.loadingBar);
        }

        // An empty URL sends no request and reports false at once, if a listener is set.
        if (!TextUtils.isEmpty(adSource)) {
            BitmapSuccessListener successListener = new BitmapSuccessListener(this);
            WrapperHolder wrapperHolder = new WrapperHolder(this);
            BitmapLoader request = new BitmapLoader();
            request.url = adSource;
            request.task = wrapperHolder;
            request.callback = adCallback;
            request.listener = successListener;
            BitmapLoader.loadBitmap(request);
        } else if (adListener != null) {
            adListener.onCallback(false);
        }
    }
    /**
     * Stores the flag and returns it, so a caller can set and test it in one expression.
     */
    public static boolean setRendered(WebAdLoader loader, boolean rendered) {
        loader.isRendered = rendered;
        return rendered;
    }

    public static void renderBitmap(WebAdLoader frameloader, Bitmap bitmap) {

        // Unset target sizes fall back to the container's current size, which is 0 if the
        // container has not been laid out yet.
        if (frameloader.targetWidth <= 0)
            frameloader.targetWidth = frameloader.container.getWidth();

        if (frameloader.targetHeight <= 0)
            frameloader.targetHeight = frameloader.container.getHeight();

        // The result holds the view width and height, then the scaled image width and height, in
        // that order.
        int[] dimensions = ActivityUtils.calculateFit(frameloader.fitScreen, frameloader.container,
                frameloader.targetWidth, frameloader.targetHeight,
                bitmap.getWidth(), bitmap.getHeight());
        int viewWidth = dimensions[0], viewHeight = dimensions[1];
        int scaledWidth = dimensions[2], scaledHeight = dimensions[3];

        // If the scaled image is smaller than the view on either side, a blurred copy, with blur
        // argument 10, fills the view behind it. For example, a 1080x1920 view with an image
        // scaled to 1080x608 gets a backdrop.
        if (scaledWidth < viewWidth || scaledHeight < viewHeight) {
            ImageView background = new ImageView(frameloader.context);
            background.setScaleType(ImageView.ScaleType.CENTER_CROP);
            frameloader.container.addView(background, new ViewGroup.LayoutParams(viewWidth, viewHeight));
            background.setImageBitmap(ActivityUtils.blurBitmap(bitmap, 10));
        }

        // Added after any backdrop so it draws on top, at its scaled size.
        ImageView foreground = new ImageView(frameloader.container.getContext());
        foreground.setImageBitmap(bitmap);

        foreground.setScaleType(ImageView.ScaleType.FIT_CENTER);
        FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(scaledWidth, scaledHeight);
        layoutParams.gravity = 17;
        frameloader.container.addView(foreground, layoutParams);

        // Success is reported only after the views have been added.
        if (frameloader.adListener != null)
            frameloader.adListener.onCallback(true);
    }
}
