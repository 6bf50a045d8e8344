package com.pelvavik.plugin;

// The type of BaseAdLoader2.listener; nothing in the sources sets or calls it.
public interface LoadListener {
}
