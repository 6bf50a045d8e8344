/*
 * setBackgroundToView holds the view weakly and starts an asynchronous BitmapLoader with this
 * object as listener; onBitmapLoaded then sets the bitmap as that view's background. width, height
 * and isCover are stored but not used by the load.
 */
package com.pelvavik.plugin;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.view.View;

import java.lang.ref.WeakReference;

/**
 * Loads an ad's image (or its video's cover) and lays it as a view's background. A failed load
 * leaves the background as it was.
 */
public class VideoFrameImageView implements BitmapCallback2 {

    public final Context context;
    public final int width;
    public final int height;
    public final String url;
    public final boolean isCover;
    /**
     * Weak so that a pending load doesn't keep the view alive; a view collected in the meantime
     * gets nothing.
     */
    public WeakReference<View> target;

    public VideoFrameImageView(Context context, int width, int height, String url, boolean isCover) {
        this.context = context;
        this.width = width;
        this.height = height;
        this.url = url;
        this.isCover = isCover;
    }

    public void setBackgroundToView(View view) {
        // A second call replaces the target, so an earlier load still in flight lands on the newer
        // view.
        this.target = new WeakReference<>(view);
        BitmapLoader loader = new BitmapLoader();
        loader.url = url;
        loader.listener = this;
        BitmapLoader.loadBitmap(loader);
    }

    @Override
    public void onBitmapLoaded(Bitmap bitmap) {
        View view = target.get();
        if (bitmap != null && view != null) {
            view.setBackground(new BitmapDrawable(context.getResources(), bitmap));
        }
    }
}
