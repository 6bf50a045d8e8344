package com.pelvavik.plugin;

// The full-screen view's media load result goes to the view's load listener.
public class LoaderCallbackAdapter implements AdLoadCallback2 {
    public final DownloadButtonView view;

    public LoaderCallbackAdapter(DownloadButtonView view) {
        this.view = view;
    }

    @Override
    public void onCallback(boolean success) {
        view.onLoadResult(success);
    }
}
