package com.pelvavik.plugin;

// What hands out an EmptyCallback; the callback keeps nothing of it.
public interface LoadConfig {
}
