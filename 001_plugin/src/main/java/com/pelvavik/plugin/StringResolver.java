package com.pelvavik.plugin;

// Same holder as StringDecoder under the name PluginConstants and the views use.
public class StringResolver extends StringDecoder {
    public static String resolve(String value) {
        return decode(value);
    }
}
