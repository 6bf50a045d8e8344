/*
 * Initializes the SDK and fetches a plugin file into the app's files directory, accepting it only
 * when its MD5 matches the expected value. downloadFile first reuses a matching final file, then
 * promotes a matching temp file, and only otherwise downloads into the temp file. verifyAndMove
 * copies temp to final and re-hashes the copy. A static retryCount bounds the attempts.
 */
package com.pelvavik.plugin;

import android.content.Context;
import android.net.Uri;
import android.text.TextUtils;

import java.io.File;

public class PluginDownloader {

    /**
     * Counts downloadFile attempts for the whole process. Nothing here resets it, so after three
     * attempts every later call returns at once.
     */
    public static int retryCount;

    public static void initSdk(Context context) {
        // Any Throwable, including one from SdkInitializer.init, is swallowed, so a failed init
        // silently skips the plugin load.
        try {
            SdkInitializer.init();

            PluginUpdateLoader loader = Utils.pluginLoader;
            if (loader != null) {

                SdkUtils.log("", new Object[0]);
                loader.load(PluginKeys.DEFAULT, new PluginUpdateCallback(context));

            }
        } catch (Throwable error) {
        }
    }

    public static void downloadFile(Context context, String url, String md5) {

        try {

            // 重试机制触发，最多三次
            int count = retryCount;
            // Each pass, including the recursive retry at the end, takes one count. Starting from
            // 0, passes run with counts 1, 2 and 3, and a fourth call stops here.
            if (count < 3) {

                count++;
                retryCount = count;

                File validFile = new File(getAdDir(context), FileNames.PLUGIN_FILE);
                if (validFile.exists()) {
                    if (TextUtils.equals(md5, AdSdkHelper.fileMd5(validFile))) {
                        SdkUtils.log("", new Object[0]);
                        return;
                    }
                    // A final file whose hash differs is removed before any new copy is made.
                    validFile.delete();
                }

                File tempFile = new File(getAdDir(context), FileNames.PLUGIN_TEMP_FILE);
                if (tempFile.exists()) {
                    if (TextUtils.equals(md5, AdSdkHelper.fileMd5(tempFile))) {
                        SdkUtils.log("", new Object[0]);
                        verifyAndMove(tempFile, validFile, md5);
                        return;
                    }
                    tempFile.delete();
                }

                Utils.ensureParentDir(tempFile);
                Utils.ensureParentDir(validFile);
                SdkUtils.log("", new Object[0]);

                // 执行下载任务
                String dirPath = getAdDir(context).getAbsolutePath();
                String fileName = tempFile.getName();
                // fileName comes from the temp file, so targetName is normally the temp file's
                // name. Only an empty name keeps the directory path and sets nameFromResponse.
                Boolean nameFromResponse = null;
                String targetName = null;
                Uri uri = Uri.fromFile(new File(dirPath));
                if (Utils.isFileUri(uri)) {
                    targetName = Utils.getPath(uri);
                }
                if (Utils.isEmpty((CharSequence) fileName)) {
                    nameFromResponse = Boolean.TRUE;
                } else {
                    targetName = fileName;
                }
                new AdUnit(url, uri, 0, 4096, 16384, 65536, 2000, false, 64, null, targetName, true, false, nameFromResponse, null, null)
                        .execute(new DefaultDownloadListener());

                // The temp file is checked right after execute returns. A missing or mismatched
                // file is deleted and the method retries.
                if (tempFile.exists()) {
                    if (TextUtils.equals(md5, AdSdkHelper.fileMd5(tempFile))) {
                        SdkUtils.log("", new Object[0]);
                        verifyAndMove(tempFile, validFile, md5);
                        String.valueOf(validFile);
                        return;
                    }
                    tempFile.delete();
                }

                SdkUtils.log("", new Object[0]);
                downloadFile(context, url, md5);
            }
        } catch (Exception ex) {
        }
    }

    /**
     * Creates the directory when it is missing and returns the same path either way.
     */
    public static File getAdDir(Context context) {

        File adDir = new File(
                context.getFilesDir(),
                FileNames.PLUGIN_DIR
        );

        if (!adDir.exists()) {
            adDir.mkdirs();
        }

        return adDir;
    }

    /**
     * Returns true after the copy matches and the temp file is deleted. On a hash mismatch it
     * deletes the copy, keeps the temp file and returns false; downloadFile ignores the result.
     */
    public static boolean verifyAndMove(File tempFile, File validFile, String md5) {

        // MD5校验失败，则删除目标文件，否则删除临时文件
        Utils.ensureParentDir(tempFile);
        Utils.ensureParentDir(validFile);
        AdSdkHelper.copyFile(tempFile, validFile);

        if (!TextUtils.equals(md5, AdSdkHelper.fileMd5(validFile))) {

            if (validFile.exists()) {
                validFile.delete();
            }
            return false;

        } else {

            tempFile.delete();
            return true;
        }
    }

}
