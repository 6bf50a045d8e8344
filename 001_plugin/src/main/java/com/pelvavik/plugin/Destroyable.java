package com.pelvavik.plugin;

/**
 * Something that frees what it holds when its owner is done with it.
 */
public interface Destroyable {
    void destroy();
}
