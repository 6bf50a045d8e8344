package com.pelvavik.plugin;

/**
 * The engine's main-thread hand-over: a run reports its task's events through transmit, which
 * posts them to the main thread only for a task built with autoCallbackToUIThread.
 */
public class MainThreadBridge {
    public final DownloadListenerDispatcher transmit = new DownloadListenerDispatcher();
}
