/*
 * Helpers shared by platform shares: fetch an image as a Bitmap, save a url's body to a file, and
 * take a file name from a url. MiniShare extends this class, and the helpers fetch through
 * ToolUtils.openStream.
 */
package org.syvirex.minishare;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.util.Log;

import org.syvirex.platformsdk.ToolUtils;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;

public abstract class AbsMiniShare implements IMiniShare {

    private static final String TAG = "AbsMiniShare";

    // null when the image cannot be fetched
    public static Bitmap downloadBitmap(String url) {
        try {
            InputStream in = ToolUtils.openStream(url, null);
            try {
                // decodeStream gives null for data it cannot decode, so the caller sees null for a
                // bad image as well as for a failed fetch.
                return BitmapFactory.decodeStream(in);
            } finally {
                in.close();
            }
        } catch (Exception e) {
            Log.e(TAG, "downloadBitmap(): " + url, e);
            return null;
        }
    }

    public static void downloadFile(String url, String path) throws IOException {
        File file = new File(path);
        file.getParentFile().mkdirs();
        // Parent directories are created first. The url is opened before the file, so a non-200
        // answer throws before the file is created, and copy closes both streams.
        ToolUtils.copy(ToolUtils.openStream(url, null), new FileOutputStream(file));
    }

    public static String getFilenameFromUrl(String url) {
        // Only the last path segment is used, without the query: .../img/p.png?v=2 gives p.png,
        // and a url with no path gives null.
        return Uri.parse(url).getLastPathSegment();
    }
}
