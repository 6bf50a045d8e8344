/*
 * Manages crash logs. init stores the application context, creates the worker pool once, registers
 * collection and result callbacks with FileHashCalculator, then scans the crash log directory. The
 * scan deletes each file whose name lacks the "crash-" prefix and lists the directory again. It
 * then deletes all remaining files when there are five or more, or otherwise queues each one as a
 * FileParseTask on the pool. uploadCrashLog posts one log's JSON to the crash-log endpoint with a
 * callback tied to that file. init and uploadCrashLog swallow every Throwable.
 */
package com.pelvavik.plugin;

import android.content.Context;

import java.io.File;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

import org.json.JSONObject;

/* 崩溃日志管理器 */
public class CrashLogManager {
    /**
     * One shared instance, created eagerly when the class loads.
     */
    public static CrashLogManager instance = new CrashLogManager();

    public Context appContext;
    public ThreadPoolExecutor executor;

    public ResultCallback2 configCallback = new ConfigResultCallback(this);
    public ResultCallback2 sdkCallback = new SdkResultCallback(this);

    public static void uploadCrashLog(CrashLogManager manager, String crashRequest, File staleFile) {
        try {
            // crashRequest must parse as JSON. If it does not, the failure is swallowed and
            // nothing is posted for that file.
            JSONObject jSONObj = new JSONObject(crashRequest);
            AdSdkHelper.networkClient.postJson(EventNames.crashLog, jSONObj, new FileDeleteCallback(manager, staleFile));
        } catch (Throwable th) {}
    }

    public void init(Context context) {
        try {
            this.appContext = context.getApplicationContext();
            if (this.executor == null) {
                // Core size 1 and maximum 4, but because the LinkedBlockingQueue is unbounded,
                // extra tasks wait in the queue. The pool therefore never grows past its single
                // core thread.
                this.executor = new ThreadPoolExecutor(1, 4, 0, TimeUnit.SECONDS, new LinkedBlockingQueue(), new NamedThreadFactory());
            }
            FileHashCalculator.getInstance().init(this.appContext, new CrashCollectListener(this), this.configCallback, this.sdkCallback, true);
            this.cleanOldFiles();
        } catch (Throwable th) {}
    }

    /* 清理日志目录中非崩溃日志的文件，再处理剩余的崩溃日志 */
    public final void cleanOldFiles() {
        File[] listFiles;
        FileHashCalculator.getInstance().getClass();
        CrashLogStore logStore = CrashLogStore.getInstance();
        logStore.getClass();
        try {
            File file = new File(logStore.directory);
            listFiles = file.listFiles();
            // A missing directory, a null listing (not a directory, or an I/O error) and an empty
            // directory all skip processing.
            if (!file.exists() || listFiles == null || listFiles.length <= 0) {
                listFiles = null;
            } else {
                for (int i = 0; i < listFiles.length; i++) {
                    if (!(!listFiles[i].exists() || listFiles[i].getName().startsWith("crash-"))) {
                        listFiles[i].delete();
                    }
                }
                // The directory is listed again after the deletions, so the count below sees only
                // the files that remain.
                listFiles = file.listFiles();
            }
        } catch (Throwable th) {
            listFiles = null;
        }
        // 文件数不少于5时全部删除，否则逐个交给线程池上传
        if (listFiles != null) {
            int length = listFiles.length;
            // For example, 7 remaining crash files are all deleted unparsed, while 3 are each
            // queued for parsing.
            if (length >= 5) {
                for (int i = 0; i < length; i++) {
                    File file = listFiles[i];
                    if (file != null && file.exists()) {
                        file.delete();
                    }
                }

            } else {
                for (int i = 0; i < length; i++) {
                    File file = listFiles[i];
                    // With no executor, for example when cleanOldFiles runs before init has
                    // created one, the files are left in place.
                    if (file != null && file.exists() && this.executor != null) {
                        this.executor.execute(new FileParseTask(this, file));
                    }
                }
            }
        }
    }
}
