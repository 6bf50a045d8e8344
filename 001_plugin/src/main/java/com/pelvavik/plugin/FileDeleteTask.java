/*
 * Removes a cached download. It calls onStart on the listeners registered under the hashed URL,
 * drops the task from the shared manager by its source key, then deletes the file if one was
 * given.
 */
package com.pelvavik.plugin;

import java.io.File;
import java.util.List;

public class FileDeleteTask implements Runnable {
    public final File file;
    public final ClearFileDialogListener task;

    public FileDeleteTask(ClearFileDialogListener task, File file) {
        this.task = task;
        this.file = file;
    }

    @Override
    public void run() {
        DownloadTaskManager manager = TaskManagerHolder.instance;
        DeepLinkInfo cacheEntry = this.task.cacheEntry;
        ListenerRegistry registry = manager.registry;
        registry.getClass();
        String key = AdHelper.hashKey(cacheEntry.url);
        // Only listeners stored under the URL's hashed key receive onStart. With no entry for that
        // key, none are called.
        if (registry.listeners.containsKey(key)) {
            for (TaskListener listener : (List<TaskListener>) registry.listeners.get(key)) {
                listener.onStart();
            }
        }
        // The task is removed even when file is null.
        TaskManagerHolder.instance.remove(this.task.fileSource.key);
        if (this.file != null) {
            String path = this.file.getPath();

            try {
                File target = new File(path);
                if (target.exists()) {
                    target.delete();
                }
            } catch (Exception e) {
                File target = new File(path);

                // If the direct delete throws, the file is renamed to its absolute path followed
                // by the current millisecond count and the renamed file is deleted. A second
                // failure is ignored.
                try {
                    if (target.exists()) {
                        File renamed = new File(target.getAbsolutePath() + System.currentTimeMillis());
                        target.renameTo(renamed);
                        renamed.delete();
                    }

                    return;
                } catch (Exception ignored) {
                }
            }
        }

    }
}
