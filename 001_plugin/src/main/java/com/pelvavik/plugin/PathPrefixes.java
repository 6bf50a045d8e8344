/*
 * Holds a fixed-size list of five short string prefixes.
 */
package com.pelvavik.plugin;

import java.util.Arrays;
import java.util.List;

public class PathPrefixes {
    public static final List prefixes = Arrays.asList(new String[]{
            "ctrl",
            "cfg",
            "un",
            "pl",
            "up"});

    public PathPrefixes() {
    }

}
