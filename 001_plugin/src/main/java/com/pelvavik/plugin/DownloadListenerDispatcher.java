package com.pelvavik.plugin;

import android.os.Handler;
import android.os.Looper;

import java.util.Map;

/**
 * Hands the engine's events to each task's listener: posted to the main thread for a task built
 * with autoCallbackToUIThread, otherwise run on the download thread that reports them.
 */
public class DownloadListenerDispatcher {
    public final Handler uiHandler = new Handler(Looper.getMainLooper());

    public void onStart(AdUnit task) {
        dispatch(task, new ReleaseRunnable(this, task));
    }

    public void onEventProps(AdUnit task, int blockIndex, Map requestHeaders) {
        dispatch(task, new DispatchRunnable2(this, task, blockIndex, requestHeaders));
    }

    public void onTrack(AdUnit task, int blockIndex, int responseCode, Map responseHeaders) {
        dispatch(task, new ActionTask(this, task, blockIndex, responseCode, responseHeaders));
    }

    public void onProgress(AdUnit task, int blockIndex, long increaseBytes) {
        dispatch(task, new DispatchTask(this, task, blockIndex, increaseBytes));
    }

    public void onFailure(AdUnit task, DownloadCause cause, Exception realCause) {
        dispatch(task, new FailureNotifier(this, task, cause, realCause));
    }

    private void dispatch(AdUnit task, Runnable event) {
        if (task.autoCallbackToUIThread) {
            uiHandler.post(event);
        } else {
            event.run();
        }
    }
}
