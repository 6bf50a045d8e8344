/*
 * Fixed Chinese labels for the version, developer and size rows of the download dialog.
 */
package com.pelvavik.plugin;

// Labels of the download dialog.
public class DownloadLabels {
    public static String versionLabel() {
        return "版本";
    }

    public static String developerLabel() {
        return "开发者";
    }

    public static String sizeLabel() {
        return "大小";
    }
}
