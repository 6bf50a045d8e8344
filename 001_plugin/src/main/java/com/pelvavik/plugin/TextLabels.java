package com.pelvavik.plugin;

/**
 * Labels of the app description (hidden strings); a caller fills an empty one once and later
 * callers reuse it.
 */
public class TextLabels {
    public static String moreLabel = "";
    public static String permissionLabel = "";
    public static String privacyLabel = "";

    public static String developerLabel() {
        return StringResolver.resolve("");
    }

    public static String versionLabel() {
        return StringResolver.resolve("");
    }

    public static String introLabel() {
        return StringResolver.resolve("");
    }
}
