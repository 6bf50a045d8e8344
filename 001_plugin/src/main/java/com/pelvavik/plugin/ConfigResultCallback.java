package com.pelvavik.plugin;

import java.io.File;

/**
 * Uploads a crash log as soon as it is written; what does not get out stays for the next start.
 */
public class ConfigResultCallback implements ResultCallback2 {
    public final CrashLogManager manager;

    public ConfigResultCallback(CrashLogManager manager) {
        this.manager = manager;
    }

    @Override
    public void onResult(String path) {
        if (manager.executor != null) {
            manager.executor.execute(new FileParseTask(manager, new File(path)));
        }
    }
}
