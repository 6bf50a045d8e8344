package com.pelvavik.plugin;

import java.io.File;

/**
 * Reads one crash log and uploads it; the file is deleted once the server takes it.
 */
public class FileParseTask implements Runnable {
    public final CrashLogManager manager;
    public final File file;

    public FileParseTask(CrashLogManager manager, File file) {
        this.manager = manager;
        this.file = file;
    }

    @Override
    public void run() {
        try {
            CrashLogManager.uploadCrashLog(manager, new String(AdSdkHelper.readFileBytes(file), "UTF-8"), file);
        } catch (Throwable ignored) {
        }
    }
}
