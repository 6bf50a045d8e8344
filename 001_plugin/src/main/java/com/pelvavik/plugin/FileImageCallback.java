/*
 * Receives file download results for a DownloadBitmapTask and decodes the file into the bitmap
 * field of that task's AdImageRequest. When a view is referenced, the decode is sized for that
 * ImageView; otherwise it is decoded at full size.
 */
package com.pelvavik.plugin;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.widget.ImageView;

import java.io.File;

public class FileImageCallback implements FileLoadListener {

    public final DownloadBitmapTask holder;

    public FileImageCallback(DownloadBitmapTask holder) {
        this.holder = holder;
    }


    @Override
    public void onFailed() {
        try {
            AdImageRequest.notifyFailure(holder.config);
        } catch (Throwable e) {

        }
    }

    @Override
    public void onProgressUpdate(long readBytes, long totalBytes) {
        try {
            AdImageRequest config = holder.config;
        } catch (Throwable t) {

        }
    }

    @Override
    public void onLoaded(File result) {
        File file = (File) result;
        try {
            if (file != null) {
                AdImageRequest config2 = holder.config;
                // With a view reference, decodeForView gets the path and the referenced ImageView.
                if (config2.viewRef != null) {
                    config2.bitmap = AdImageRequest.decodeForView(
                            file.getAbsolutePath(),
                            (ImageView) holder.config.viewRef.get());
                } else {
                    String absolutePath = file.getAbsolutePath();
                    Bitmap bitmap = null;
                    try {
                        // A decode exception leaves the bitmap null.
                        bitmap = BitmapFactory.decodeFile(absolutePath);
                    } catch (Exception e) {

                    }
                    config2.bitmap = bitmap;
                }
            }
            // Reached after a decode and also when file is null; any throwable in this method is
            // swallowed.
            AdImageRequest.notifyFailure(holder.config);
        } catch (Throwable e) {

        }

    }
}
