/*
 * Lazily creates one shared SoftRefCache, a NamedItem, using double-checked locking on the class.
 * Later calls return the same object.
 */
package com.pelvavik.plugin;

public class SdkInstanceHolder {

    public static SoftRefCache instance = null;

    public static SoftRefCache getInstance() {
        if (instance == null) {
            synchronized (SdkInstanceHolder.class) {
                if (instance == null) {
                    instance = new NamedItem();
                }
            }
        }
        return instance;
    }

}
