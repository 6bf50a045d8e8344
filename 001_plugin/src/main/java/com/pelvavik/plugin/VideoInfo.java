/*
 * Plain fields for one video: url, pixel width and height, size, duration and cover url.
 */
package com.pelvavik.plugin;

public class VideoInfo {
    public String url;
    public int width;
    public int height;
    public long size;
    public int duration;
    public String coverUrl;
}
