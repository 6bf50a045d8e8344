package com.pelvavik.plugin;

/**
 * The process's client id, loaded once.
 */
public class ClientIdState {
    public static boolean initialized;
    public static String id;
}
