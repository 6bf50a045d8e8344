/*
 * Plain mutable record holding a path, an md5 string and an int size.
 */
package com.pelvavik.plugin;

public class ResourceInfo {
    public String path;
    public String md5;
    public int size;
}
