package com.pelvavik.plugin;

// Keys of a network's item: its app, key, code and switch (hidden strings).
public interface ItemKeys {
    String APP_ID = StringDecoder.decode("");
    String APP_KEY = StringDecoder.decode("");
    String EXTRA = StringDecoder.decode("");
    String PLATFORM_CODE = StringDecoder.decode("");
    String SWITCH = StringDecoder.decode("");
}
