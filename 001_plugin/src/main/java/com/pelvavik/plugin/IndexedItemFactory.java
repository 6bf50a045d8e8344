/*
 * Makes a new ConfigSlotArray for each index passed to create. The SyntheticMarker constructor
 * ignores its argument.
 */
package com.pelvavik.plugin;

public class IndexedItemFactory implements TaskFactory {

    public IndexedItemFactory() {
    }

    @Override
    public StateListener create(int i) {
        return new ConfigSlotArray(i);
    }

    public IndexedItemFactory(SyntheticMarker marker) {
        this();
    }

}
