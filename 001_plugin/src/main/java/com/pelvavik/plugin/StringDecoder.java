package com.pelvavik.plugin;

// Holder of the plug-in's hidden strings: hands back what it gets and decodes nothing.
public class StringDecoder {
    public static String decode(String value) {
        return value;
    }
}
