/*
 * Mutable data holder for one ad candidate: its priority, eCPM value, id, extra map and view.
 */
package com.pelvavik.plugin;

import android.view.View;

import java.util.Map;

public class AdEntry {
    public int priority;
    public double ecpm;
    public String adId;
    public Map extras;
    public View view;
}
