/*
 * Plain holder of an image's address and its width and height, filled field by field.
 */
package com.pelvavik.plugin;

public class ImageInfo {
    public String url;
    public int width;
    public int height;
}
