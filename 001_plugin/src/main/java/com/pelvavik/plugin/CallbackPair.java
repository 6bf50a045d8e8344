package com.pelvavik.plugin;

// A shown download dialog's two ends: the helper that showed it and the listener that hears the answer.
public class CallbackPair {
    public final AdDownloadDialogHelper requestInfo;
    public final WeakViewListener resultHandler;

    public CallbackPair(AdDownloadDialogHelper requestInfo, WeakViewListener resultHandler) {
        this.requestInfo = requestInfo;
        this.resultHandler = resultHandler;
    }

    // The answer: confirmed (the listener's detach) or declined (its attach), with its view.
    public void answer(boolean confirmed) {
        if (resultHandler != null) {
            android.view.View view = (android.view.View) resultHandler.viewRef.get();
            if (confirmed) {
                resultHandler.onViewDetached(view);
            } else {
                resultHandler.onViewAttached(view);
            }
        }
    }
}
