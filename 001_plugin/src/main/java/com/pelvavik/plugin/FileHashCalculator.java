/*
 * Installs one process-wide uncaught-exception handler through a lazily made singleton. Each init
 * call still points the crash log store at pv_crash under the app's files folder, but only the
 * first installs the handler. On a crash, the listener turns the exception into log text, non-null
 * text is written by the store, and the write result goes to the crash callback.
 */
package com.pelvavik.plugin;

import android.content.Context;

import java.io.File;

/**
 * Catches uncaught exceptions: the plug-in's own are written to the crash folder and handed to
 * the crash callback, then the previous handler runs.
 */
public class FileHashCalculator {
    public static FileHashCalculator instance;
    public Thread.UncaughtExceptionHandler previous;
    public boolean installed;

    public static synchronized FileHashCalculator getInstance() {
        if (instance == null) {
            instance = new FileHashCalculator();
        }
        return instance;
    }

    public synchronized void init(Context context, final CrashCollectListener listener, final ResultCallback2 crashCallback,
                                  ResultCallback2 nativeCallback, final boolean chain) {
        // Runs before the installed check, so a later init with another context still changes
        // where logs go.
        CrashLogStore.getInstance().directory = new File(context.getFilesDir(), "pv_crash").getPath();
        if (installed) {
            return;
        }
        installed = true;
        // Kept so a crash can be passed on to whatever handler was set before this one.
        previous = Thread.getDefaultUncaughtExceptionHandler();
        Thread.setDefaultUncaughtExceptionHandler(new Thread.UncaughtExceptionHandler() {
            @Override
            public void uncaughtException(Thread thread, Throwable throwable) {
                try {
                    String log = listener.collect(thread, throwable);
                    if (log != null) {
                        crashCallback.onResult(CrashLogStore.getInstance().write(log));
                    }
                } catch (Throwable ignored) {
                }
                // With chain false or no earlier handler, nothing runs after the log is handled.
                if (chain && previous != null) {
                    previous.uncaughtException(thread, throwable);
                }
            }
        });
    }
}
