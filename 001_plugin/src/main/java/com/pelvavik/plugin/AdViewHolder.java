package com.pelvavik.plugin;

// The reward screen a posted task works on.
public class AdViewHolder {
    public final AdViewController owner;

    public AdViewHolder(AdViewController owner) {
        this.owner = owner;
    }
}
