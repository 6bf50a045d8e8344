/*
 * Runnable that calls a SuccessCallback's onSuccess. The cache argument is not kept.
 */
package com.pelvavik.plugin;

public class SuccessRunnable implements Runnable {
    public final SuccessCallback callback;

    public SuccessRunnable(SoftRefCache bridge, SuccessCallback lisener) {
        this.callback = lisener;
    }

    public void run() {
        this.callback.onSuccess();
    }
}
