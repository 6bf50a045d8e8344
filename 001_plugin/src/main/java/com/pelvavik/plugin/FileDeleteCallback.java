/*
 * Deletes the given file when the callback reports success and keeps it on error. A null or
 * missing file is skipped, and any throwable from the delete is ignored.
 */
package com.pelvavik.plugin;

import java.io.File;

public class FileDeleteCallback implements AdCallback {
    public final File file;

    public FileDeleteCallback(CrashLogManager crashLogManager, File file2) {
        this.file = file2;
    }

    @Override
    public void onSuccess(Object obj) {
        try {
            File file2 = this.file;
            if (file2 != null && file2.exists()) {
                this.file.delete();
            }
        } catch (Throwable unused) {
        }
    }

    @Override
    public void onError(int i, String str) {
    }
}
