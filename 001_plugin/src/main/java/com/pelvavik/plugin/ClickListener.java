package com.pelvavik.plugin;

// Owner of a title bar's close button; the button finishes the owner's page.
public interface ClickListener {
}
