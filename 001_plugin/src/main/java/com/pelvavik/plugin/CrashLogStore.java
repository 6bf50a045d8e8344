package com.pelvavik.plugin;

import java.io.File;
import java.io.FileOutputStream;

/**
 * The folder of crash logs waiting for upload, one "crash-<time>.log" file a crash.
 */
public class CrashLogStore {
    public static CrashLogStore instance;
    public String directory;

    public static synchronized CrashLogStore getInstance() {
        if (instance == null) {
            instance = new CrashLogStore();
        }
        return instance;
    }

    /**
     * Writes the log and returns its path.
     */
    public String write(String log) throws Exception {
        File dir = new File(directory);
        dir.mkdirs();
        File file = new File(dir, "crash-" + System.currentTimeMillis() + ".log");
        FileOutputStream out = new FileOutputStream(file);
        try {
            out.write(log.getBytes("UTF-8"));
        } finally {
            out.close();
        }
        return file.getPath();
    }
}
