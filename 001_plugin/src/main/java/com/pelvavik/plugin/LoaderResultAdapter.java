package com.pelvavik.plugin;

import android.widget.ProgressBar;

// The media is drawn: the spinner goes, and the action button comes unless the ad hides it.
public class LoaderResultAdapter implements AdLoadCallback2 {
    public final DownloadButtonView view;
    public final boolean showButton;
    public final ProgressBar progressBar;

    public LoaderResultAdapter(DownloadButtonView view, AdLoader2 loader, boolean showButton, ProgressBar progressBar) {
        this.view = view;
        this.showButton = showButton;
        this.progressBar = progressBar;
    }

    @Override
    public void onCallback(boolean success) {
        view.removeView(progressBar);
        if (success && showButton) {
            DownloadButtonView.addActionButton(view);
        }
    }
}
