package com.pelvavik.plugin;

import java.nio.charset.Charset;

/**
 * The charset LineReader reads lines in.
 */
public class CharsetConstants {
    public static final Charset LINE_CHARSET = Charset.forName("US-ASCII");
}
