/*
 * One shared fixed pool of two threads; further tasks wait queued.
 */
package com.pelvavik.plugin;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class FileParseTaskPool {
    public static ExecutorService executor = Executors.newFixedThreadPool(2);
}
