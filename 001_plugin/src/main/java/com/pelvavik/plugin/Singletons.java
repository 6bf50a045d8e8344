/*
 * Holds one AdPool, created when the class is first loaded.
 */
package com.pelvavik.plugin;

public class Singletons {

    public static final AdPool instance = new AdPool();

}
