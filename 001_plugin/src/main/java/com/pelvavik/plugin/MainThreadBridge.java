package com.pelvavik.plugin;

/**
 * The engine's main-thread hand-over. Every task here is built with autoCallbackToUIThread false,
 * so the calls reach the listeners on the download threads and nothing passes through it.
 */
public class MainThreadBridge {
}
