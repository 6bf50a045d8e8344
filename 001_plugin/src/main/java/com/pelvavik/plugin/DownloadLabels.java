package com.pelvavik.plugin;

// Labels of the download dialog (hidden strings).
public class DownloadLabels {
    public static String versionLabel() {
        return StringResolver.resolve("");
    }

    public static String developerLabel() {
        return StringResolver.resolve("");
    }

    public static String sizeLabel() {
        return StringResolver.resolve("");
    }
}
