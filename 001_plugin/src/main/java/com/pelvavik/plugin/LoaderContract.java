package com.pelvavik.plugin;

// What EmptyLoader stands for; no member of it is used.
public interface LoaderContract {
}
