package com.pelvavik.plugin;

// A click on an ad's area: whether an ad was clicked just before and whether the click is sampled.
public class AreaClickInfo {
    public boolean recentClick;
    public boolean inSample;
}
