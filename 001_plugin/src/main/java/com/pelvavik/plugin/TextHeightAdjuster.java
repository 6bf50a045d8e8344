package com.pelvavik.plugin;

// Runs once the description is laid out: it was created transparent and now shows.
public class TextHeightAdjuster implements Runnable {
    public final AdDescriptionView view;

    public TextHeightAdjuster(AdDescriptionView view) {
        this.view = view;
    }

    @Override
    public void run() {
        view.setAlpha(1.0F);
    }
}
