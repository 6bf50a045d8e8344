package com.pelvavik.plugin;

// A click's outcome as DataSourceHolder keeps it.
public class ClickOutcome {
    public int openFlag;
}
