package com.pelvavik.plugin;

// After the reward of a visit-the-ad template, the screen turns to its end state.
public class ResumeCheckRunnable implements Runnable {
    public final AdViewController host;

    public ResumeCheckRunnable(AdViewController host) {
        this.host = host;
    }

    @Override
    public void run() {
        if (host.adLoader != null && !host.stopped) {
            host.adLoader.finish();
        }
    }
}
