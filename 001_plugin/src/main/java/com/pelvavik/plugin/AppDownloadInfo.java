package com.pelvavik.plugin;

// The app an ad downloads, as the download confirm dialog shows it.
public class AppDownloadInfo {
    public String appName;
    public String versionName;
    public String developerName;
    public String appSize;
    public String iconUrl;
    public String privacyUrl;
    public String permissionUrl;
    public String permissionContent;
    public String functionDescUrl;
}
