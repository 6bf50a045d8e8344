/*
 * Runnable that passes a download failure, with its cause and exception, to the task's own
 * listener when run; the dispatcher argument is not stored.
 */
package com.pelvavik.plugin;

public class FailureNotifier implements Runnable {
    public final AdUnit task;
    public final DownloadCause job;
    public final Exception error;

    public FailureNotifier(DownloadListenerDispatcher dispatcher, AdUnit task,
                           DownloadCause job, Exception error) {
        this.task = task;
        this.job = job;
        this.error = error;
    }

    @Override
    public void run() {
        task.listener.onFailure(task, job, error);
    }
}
