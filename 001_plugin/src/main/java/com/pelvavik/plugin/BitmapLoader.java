/*
 * Loads an image from a URL into an ImageView that is held only weakly. loadBitmap checks the file
 * cache and hands the work to a thread pool task, which reads either the cached file or the
 * network, and failures are posted to the main thread. decodeForView works out a target size from
 * the view's layout, and decodeSampled decodes the file scaled down to that size.
 */
package com.pelvavik.plugin;

import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Build;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.ViewGroup;
import android.widget.ImageView;

import java.io.File;
import java.lang.ref.WeakReference;
import java.lang.reflect.Field;

public class BitmapLoader {
    public WeakReference<ImageView> viewRef;
    public String url;
    public BitmapCallback2 listener;
    public AdLoadCallback2 callback;
    public WrapperHolder task;
    public Bitmap bitmap;

    /**
     * An empty URL fails at once through the main thread without touching the cache, and any
     * exception while scheduling is swallowed so it never reaches the caller.
     */
    public static void loadBitmap(BitmapLoader loader) {
        try {
            if (TextUtils.isEmpty(loader.url)) {
                postFailure(loader);
                return;
            }
            File file = FileCacheManager.instance.getFile(2, loader.url);
            if (file != null) {
                ThreadPool.getExecutor().execute(new FileLoadTask(file, loader));
            } else {
                ThreadPool.getExecutor().execute(new NetworkLoadTask(loader));
            }
        } catch (Throwable ignored) {
        }
    }

    public void load(ImageView imageView) {
        // The weak reference lets the view be collected while the load is still running.
        this.viewRef = new WeakReference<>(imageView);
        BitmapLoader.loadBitmap(this);
    }

    public static void postFailure(BitmapLoader loader) {
        ActivityUtils.getMainHandler().post(new FailurePoster(loader));
    }

    public static Bitmap decodeSampled(String path, int width, int height) {
        BitmapFactory.Options options = new BitmapFactory.Options();
        // The first pass reads only the image bounds and allocates no pixels.
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(path, options);
        int outWidth = options.outWidth;
        int outHeight = options.outHeight;
        int inSampleSize = 1;
        // Scaling happens only when both sides exceed the target. For example, 2000x1000 into
        // 500x400 gives ratios 4.0 and 2.5, which round to 4 and 3, so inSampleSize is 4.
        if (outWidth > width && outHeight > height) {
            float ratioWidth = (float) outWidth / (float) width;
            float ratioHeight = (float) outHeight / (float) height;
            int ratio = Math.round(ratioWidth);
            int ratio2 = Math.round(ratioHeight);
            inSampleSize = Math.max(ratio, ratio2);
        }
        options.inSampleSize = inSampleSize;
        // RGB_565 uses two bytes per pixel and has no alpha channel.
        options.inPreferredConfig = Bitmap.Config.RGB_565;
        options.inJustDecodeBounds = false;
        return BitmapFactory.decodeFile(path, options);
    }

    public static Bitmap decodeForView(String filePath, ImageView view) {
        Bitmap bitmap = null;
        try {
            if (view == null || view.getContext() == null
                    || view.getLayoutParams() == null) {
                return bitmap;
            }
            Resources resources = view.getContext().getResources();
            DisplayMetrics metrics = resources.getDisplayMetrics();
            int width = 0;
            ViewGroup.LayoutParams layoutParams = view.getLayoutParams();
            // Width falls through a chain: the measured width unless wrap_content, then the layout
            // width, then the max width, then the screen width. A match_parent value of -1 counts
            // as unset.
            if (layoutParams.width == ViewGroup.LayoutParams.WRAP_CONTENT) {
                width = 0;
            } else {
                width = view.getWidth();
            }
            if (width <= 0) {
                width = layoutParams.width;
            }
            if (width <= 0) {
                // On API 15 and below the max is read from the private ImageView field by
                // reflection.
                if (Build.VERSION.SDK_INT > 15) {
                    width = view.getMaxWidth();
                } else {
                    width = getImageViewLimit(view, "mMaxWidth");
                }
            }
            // A max of Integer.MAX_VALUE is treated as no limit and replaced by the screen width.
            if (width <= 0 || width == Integer.MAX_VALUE) {
                width = metrics.widthPixels;
            }
            int height = 0;
            // Height follows the same fallback chain as width.
            if (layoutParams.height == ViewGroup.LayoutParams.WRAP_CONTENT) {
                height = 0;
            } else {
                height = view.getHeight();
            }
            if (height <= 0) {
                height = layoutParams.height;
            }
            if (height <= 0) {
                if (Build.VERSION.SDK_INT > 15) {
                    height = view.getMaxHeight();
                } else {
                    height = getImageViewLimit(view, "mMaxHeight");
                }
            }
            if (height <= 0 || height == Integer.MAX_VALUE) {
                height = metrics.heightPixels;
            }
            bitmap = decodeSampled(filePath, width, height);
        } catch (Throwable ignored) {

        }
        return bitmap;
    }

    /**
     * Returns 0 when the field is missing or unreadable, or when its value is not between 1 and
     * MAX_VALUE-1, so the caller falls through to the screen size.
     */
    public static int getImageViewLimit(Object object, String name) {
        try {
            Field field = ImageView.class.getDeclaredField(name);
            field.setAccessible(true);
            int value = (int) field.get(object);
            if (value > 0 && value < Integer.MAX_VALUE) {
                return value;
            }
        } catch (Exception e) {

        }
        return 0;
    }
}
