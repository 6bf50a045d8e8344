package com.pelvavik.plugin;

// The own splash's skip label, which the countdown writes each second into.
public class SkipViewHolder {
    public SkipButtonView countdownView;

    public SkipViewHolder(SkipButtonView countdownView) {
        this.countdownView = countdownView;
    }
}
