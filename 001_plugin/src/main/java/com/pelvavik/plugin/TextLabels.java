package com.pelvavik.plugin;

/**
 * Labels of the app description; a caller fills an empty one once (from hidden strings)
 * and later callers reuse it.
 */
public class TextLabels {
    public static String moreLabel = "";
    public static String permissionLabel = "";
    public static String privacyLabel = "";

    public static String developerLabel() {
        return "开发者";
    }

    public static String versionLabel() {
        return "版本";
    }

    public static String introLabel() {
        return "应用介绍";
    }
}
