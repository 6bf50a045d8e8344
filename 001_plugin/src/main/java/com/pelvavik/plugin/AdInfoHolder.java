/*
 * Plain data holder for an ad's app id, app name, type, path and content.
 */
package com.pelvavik.plugin;

public class AdInfoHolder {
    public String appId;
    public String appName;
    public int type;
    public String path;
    public String content;
}
