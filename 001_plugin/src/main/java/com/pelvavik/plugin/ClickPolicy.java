package com.pelvavik.plugin;

// When a touch on the reward screen counts as a click: mode 0 counts a touch outside the clickable views once.
public class ClickPolicy {
    public boolean triggered;
    public int mode;
    public int rate;
    public int count;
    public int limit;
}
