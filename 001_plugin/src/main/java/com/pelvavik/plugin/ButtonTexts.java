package com.pelvavik.plugin;

/**
 * Download button labels; a caller fills an empty one once and later callers reuse it.
 */
public class ButtonTexts {
    public static String defaultText = StringDecoder.decode("");
    public static String continueText = StringDecoder.decode("");
    public static String retryText = StringDecoder.decode("");
    public static String installText = StringDecoder.decode("");
    public static String downloadingText = StringDecoder.decode("");
    public static String openText = StringDecoder.decode("");

    public static String getStartText() {
        return StringDecoder.decode("");
    }

    public static String getProgressPrefix() {
        return StringDecoder.decode("");
    }
}
