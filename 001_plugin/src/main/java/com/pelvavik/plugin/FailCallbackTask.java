/*
 * Runnable that passes its stored error code and message to the init callback of the owner's task.
 * It reads the callback when it runs rather than when it is built, so a callback cleared in the
 * meantime means nothing is reported.
 */
package com.pelvavik.plugin;

public class FailCallbackTask implements Runnable {
    public final int errorCode;
    public final String errorMessage;
    public final ResultCallback3 owner;

    public FailCallbackTask(ResultCallback3 resultCallback3, int i, String str) {
        this.owner = resultCallback3;
        this.errorCode = i;
        this.errorMessage = str;
    }

    @Override
    public void run() {
        InitCallback callback = this.owner.task.callback;
        if (callback != null) {
            callback.fail(this.errorCode, this.errorMessage);
        }
    }
}
