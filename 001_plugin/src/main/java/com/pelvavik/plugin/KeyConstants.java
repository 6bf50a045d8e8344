package com.pelvavik.plugin;

// Keys of the start-up report's SDK list (hidden strings).
public interface KeyConstants {
    String SDK_NAME = StringDecoder.decode("");
}
