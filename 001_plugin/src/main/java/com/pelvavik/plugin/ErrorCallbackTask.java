/*
 * Runnable that, when run, passes a stored error code and message to the owner's AdLoadCallback3.
 */
package com.pelvavik.plugin;

public class ErrorCallbackTask implements Runnable {
    public final LoadResultCallback owner;
    public final int errorCode;
    public final String errorMessage;

    public ErrorCallbackTask(LoadResultCallback owner, int code, String message) {
        this.owner = owner;
        this.errorCode = code;
        this.errorMessage = message;
    }

    @Override
    public void run() {
        // The callback is read when the task runs, not when it is built. If it is null, the task
        // does nothing.
        AdLoadCallback3 listener = this.owner.callback;
        if (listener != null) {
            listener.onLoadError(this.errorCode, this.errorMessage);
        }
    }
}
