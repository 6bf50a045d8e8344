package com.pelvavik.plugin;

// The material and the listener it was handed; ActionButtonAd calls the listener on each state.
public class ListenerHolder {
    public final AdParams params;
    public final AdItemListener listener;

    public ListenerHolder(AdParams params, AdItemListener listener) {
        this.params = params;
        this.listener = listener;
    }
}
