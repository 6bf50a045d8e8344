package com.pelvavik.plugin;

import java.io.Serializable;

/**
 * An app to download: what the ad names (app, package, urls) and what the download manager adds
 * (url, key, title) for the task and its notification.
 */
public class DeepLinkInfo implements Serializable {
    public String appName;
    public String packageName;
    public String playUrl;
    public String downloadUrl;
    public String url;
    public String key;
    public String title;
    public String imageUrl;
    public String description;
}
