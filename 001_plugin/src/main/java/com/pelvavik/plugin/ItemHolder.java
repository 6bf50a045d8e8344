/*
 * Keeps a reference to the DirectAdLoader it was created with.
 */
package com.pelvavik.plugin;

public class ItemHolder {
    public final DirectAdLoader source;

    public ItemHolder(DirectAdLoader directAdLoader) {
        this.source = directAdLoader;
    }
}
