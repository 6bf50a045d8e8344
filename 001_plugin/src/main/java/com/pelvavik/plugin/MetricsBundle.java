/*
 * Mutable holder of a count, a ratio and a list of items, all starting at zero or empty.
 */
package com.pelvavik.plugin;

import java.util.ArrayList;
import java.util.List;

public class MetricsBundle {
    public int count = 0;
    public double ratio = 0.0d;
    public List items = new ArrayList();

    @Override
    public String toString() {
        return "";
    }
}
