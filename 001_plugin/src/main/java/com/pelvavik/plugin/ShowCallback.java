package com.pelvavik.plugin;

// The ad's media is ready: its controls and listener are put on the screen; a failure ends it.
public class ShowCallback implements AdLoadCallback2 {
    public final AdViewController host;

    public ShowCallback(AdViewController host) {
        this.host = host;
    }

    @Override
    public void onCallback(boolean success) {
        if (success) {
            host.mainHandler.post(new ViewInitRunnable(new AdViewHolder(host)));
        } else {
            host.finishWithError();
        }
    }
}
