package com.pelvavik.plugin;

/**
 * Download button labels; a caller fills an empty one once and later callers reuse it.
 */
public class ButtonTexts {
    public static String defaultText = "";
    public static String continueText = "";
    public static String retryText = "";
    public static String installText = "";
    public static String downloadingText = "";
    public static String openText = "";

    public static String getStartText() {
        return "开始下载";
    }

    public static String getProgressPrefix() {
        return "已下载";
    }
}
