/*
 * Bridges an InitCallback result to an AdLoadCallback3 for a CallbackAdLoader. fail wraps the code
 * and message in an ErrorCallbackTask and posts it to the main thread. success builds an
 * AdStartTask and keeps it off the main thread.
 */
package com.pelvavik.plugin;

import android.os.Looper;

public class LoadResultCallback implements InitCallback {
    public final CallbackAdLoader host;
    public final AdLoadCallback3 callback;

    public LoadResultCallback(CallbackAdLoader host, AdLoadCallback3 callback) {
        this.host = host;
        this.callback = callback;
    }

    @Override
    public void fail(int errorCode, String errorMessage) {
        String slotId = host.config.slotId;
        Looper mainLooper = Looper.getMainLooper();
        Thread mainThread = mainLooper.getThread();
        Thread currentThread = Thread.currentThread();
        // The error is delivered on the main thread whichever thread reported it.
        ErrorCallbackTask callbackTask = new ErrorCallbackTask(this, errorCode, errorMessage);
        ActivityUtils.runOnMainThread(callbackTask);
    }

    @Override
    public void success() {
        String slotId = this.host.config.slotId;
        Looper mainLooper = Looper.getMainLooper();
        Thread mainThread = mainLooper.getThread();
        Thread currentThread = Thread.currentThread();
        AdStartTask startTask = new AdStartTask(this);
        // 在主线程时转到后台线程执行
        if (Looper.myLooper() == Looper.getMainLooper()) {
            // The DelegatingRunnable pairs the host with the task on the shared executor.
            ExecutorProvider.getExecutor().execute(new DelegatingRunnable(host, startTask));
        } else {
            // Off the main thread, the start task runs synchronously on the calling thread without
            // the DelegatingRunnable wrapper.
            startTask.run();
        }
    }
}
