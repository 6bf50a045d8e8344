/*
 * Runnable that passes the stored error code and message to the adapter listener's onError when it
 * runs.
 */
package com.pelvavik.plugin;

public class ErrorNotifyTask implements Runnable {
    public final int code;
    public final String message;
    public final AdLoadListenerAdapter owner;

    public ErrorNotifyTask(AdLoadListenerAdapter errorHandler, int i, String str) {
        this.owner = errorHandler;
        this.code = i;
        this.message = str;
    }

    @Override
    public void run() {
        this.owner.listener.onError(this.code, this.message);
    }
}
