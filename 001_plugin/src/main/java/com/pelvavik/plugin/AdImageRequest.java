/*
 * Loads a bitmap for an ImageView. A request carries a weak view reference, the URL, the result
 * bitmap and a listener. When FileCacheManager.getFile returns a file, FileBitmapTask decodes it;
 * otherwise DownloadBitmapTask fetches the image. Both tasks run through the delegate of the
 * shared WrappedExecutor. An empty URL goes straight to BitmapSetter on the main thread. For
 * decoding, decodeForView works out a target size from the view's measured size, layout params,
 * max size or the screen, and decodeSampledBitmap then shrinks the image to fit.
 */
package com.pelvavik.plugin;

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
import java.util.concurrent.Executor;

public class AdImageRequest {

    /**
     * Weak, so a pending load does not keep the view alive; the view may be collected before the
     * bitmap is ready.
     */
    public WeakReference<ImageView> viewRef;
    public String imageUrl;
    public Bitmap bitmap;
    public BitmapCallback2 listener;

    /**
     * Runs a BitmapSetter for this request through the main thread's handler; loadImage calls it
     * when the URL is empty.
     */
    public static void notifyFailure(AdImageRequest request) {
        ActivityUtils.getMainHandler().post(new BitmapSetter(request));
    }

    /**
     * ExecutorHolder must return a WrappedExecutor for the casts to work. Any throwable, including
     * a failed cast, is caught, and this method then reports nothing for the request.
     */
    public static void loadImage(final AdImageRequest request) {
        try {
            if (TextUtils.isEmpty(request.imageUrl)) {
                notifyFailure(request);
                return;
            }
            File data = FileCacheManager.instance.getFile(2, request.imageUrl);
            if (data != null) {
                Executor executor = ExecutorHolder.getExecutor();
                FileBitmapTask task = new FileBitmapTask(data, request);
                WrappedExecutor wrapped = (WrappedExecutor) executor;
                Executor delegate = wrapped.delegate;
                // the task only runs when a delegate executor is set
                if (delegate != null) {
                    delegate.execute(new WrappedTask(wrapped, task));
                }
            } else {
                Executor executor = ExecutorHolder.getExecutor();
                DownloadBitmapTask task = new DownloadBitmapTask(request);
                WrappedExecutor wrapped = (WrappedExecutor) executor;
                Executor delegate = wrapped.delegate;
                if (delegate != null) {
                    delegate.execute(new WrappedTask(wrapped, task));
                }
            }
        } catch (Throwable e) {
        }
    }

    public static Bitmap decodeSampledBitmap(String path, int reqWidth, int reqHeight) {
        final BitmapFactory.Options options = new BitmapFactory.Options();
        // With inJustDecodeBounds set, decodeFile only fills outWidth and outHeight and returns no
        // bitmap, so this first pass just measures the file.
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(path, options);
        final int rawWidth = options.outWidth;
        final int rawHeight = options.outHeight;
        int inSampleSize = 1;

        // Downsampling happens only when both sides exceed the target, and uses the larger of the
        // rounded width and height ratios. A 4000x3000 image for 1000x800 gives 4.
        if (rawWidth > reqWidth && rawHeight > reqHeight) {
            final float ratio = (float) rawWidth / reqWidth;
            final float heightRatio = (float) rawHeight / reqHeight;
            inSampleSize = Math.max(Math.round(ratio), Math.round(heightRatio));
        }
        options.inSampleSize = inSampleSize;
        // RGB_565 takes 2 bytes per pixel instead of 4 and has no alpha channel, so transparent
        // areas lose their transparency.
        options.inPreferredConfig = Bitmap.Config.RGB_565;
        options.inJustDecodeBounds = false;
        return BitmapFactory.decodeFile(path, options);
    }

    /**
     * Returns null when the view, its context or its layout params are missing, or when anything
     * throws.
     */
    public static Bitmap decodeForView(String path, ImageView view) {
        try {
            if (null != view && null != view.getContext() && null != view.getLayoutParams()) {
                DisplayMetrics metrics = view.getContext().getResources().getDisplayMetrics();
                ViewGroup.LayoutParams lp = view.getLayoutParams();
                // Width fallback order: measured width unless the params say WRAP_CONTENT (-2),
                // then the params width, then the max width, then the screen width. For example, a
                // MATCH_PARENT view before layout has width 0 and params -1. With no max width
                // set, the value is Integer.MAX_VALUE, so the result is metrics.widthPixels.
                int width = lp != null && lp.width != -2 ? view.getWidth() : 0;
                if (width <= 0) {
                    width = lp != null ? lp.width : 0;
                }
                if (width <= 0) {
                    // ImageView.getMaxWidth exists only from API 16, so older versions read the
                    // private field by reflection.
                    if (Build.VERSION.SDK_INT > 15) {
                        width = view.getMaxWidth();
                    } else {
                        width = readIntField(view, "mMaxWidth");
                    }
                }
                if (width <= 0 || width == Integer.MAX_VALUE) {
                    width = metrics.widthPixels;
                }
                // Uses the same fallback order as the width.
                int height = lp == null || lp.height == -2 ? 0 : view.getHeight();
                if (height <= 0) {
                    height = lp != null ? lp.height : 0;
                }
                if (height <= 0) {
                    if (Build.VERSION.SDK_INT > 15) {
                        height = view.getMaxHeight();
                    } else {
                        height = readIntField(view, "mMaxHeight");
                    }
                }
                if (height <= 0 || height == Integer.MAX_VALUE) {
                    height = metrics.heightPixels;
                }
                return decodeSampledBitmap(path, width, height);
            }
        } catch (Throwable e) {
        }
        return null;
    }

    /**
     * Reads an int field declared on ImageView by reflection. The value is returned only when it
     * lies between 1 and Integer.MAX_VALUE - 1; otherwise, or on any exception, the result is 0,
     * and the caller falls back to the screen size.
     */
    public static int readIntField(Object obj, String name) {
        try {
            Field f = ImageView.class.getDeclaredField(name);
            f.setAccessible(true);
            int n = (Integer) f.get(obj);
            if (n > 0 && n < Integer.MAX_VALUE) {
                return n;
            }
        } catch (Exception e) {
        }
        return 0;
    }
}
