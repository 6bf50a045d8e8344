package com.pelvavik.plugin;

import android.net.Uri;
import android.text.TextUtils;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.math.BigInteger;
import java.security.MessageDigest;

/**
 * File helpers of the downloads (md5 and copy moved here from AdSdkHelper, toApkName from
 * AdHelper), and the loader that tells where the plug-in update is.
 */
public class Utils {
    public static PluginUpdateLoader pluginLoader;

    public static String md5(File file) {
        try {
            if (file == null || !file.exists()) {
                return null;
            }
            byte[] buf = new byte[1024];
            MessageDigest md = MessageDigest.getInstance("MD5");
            FileInputStream fis = new FileInputStream(file);
            while (true) {
                int len = fis.read(buf, 0, buf.length);
                if (len == -1) {
                    fis.close();
                    return String.format("%1$032x", new BigInteger(1, md.digest()));
                }
                md.update(buf, 0, len);
            }
        } catch (Exception e) {
            return null;
        }
    }

    public static boolean copyFile(File srcFile, File destFile) {
        boolean copied = false;
        FileInputStream fIn = null;
        FileOutputStream fOut = null;
        try {
            fIn = new FileInputStream(srcFile);
            fOut = new FileOutputStream(destFile);
            byte[] buffer = new byte[1024];
            while (true) {
                int len = fIn.read(buffer);
                if (len == -1) {
                    break;
                }
                fOut.write(buffer, 0, len);
            }
            copied = true;
        } catch (Exception e) {
        } finally {
            try {
                if (fOut != null) {
                    fOut.close();
                }
                if (fIn != null) {
                    fIn.close();
                }
            } catch (Exception e2) {
            }
        }
        return copied;
    }

    public static void ensureParentDir(File file) {
        File parent = file.getParentFile();
        if (parent != null && !parent.exists()) {
            parent.mkdirs();
        }
    }

    public static boolean isFileUri(Uri uri) {
        return "file".equals(uri.getScheme());
    }

    public static String getPath(Uri uri) {
        return uri.getPath();
    }

    public static boolean isEmpty(CharSequence text) {
        return TextUtils.isEmpty(text);
    }

    public static String toApkName(String name) {
        return name + ".apk";
    }
}
