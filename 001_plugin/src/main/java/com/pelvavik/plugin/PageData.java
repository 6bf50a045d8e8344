/*
 * Holds a title, a list of pages and an int index.
 */
package com.pelvavik.plugin;

import java.util.List;

public class PageData {
    public String title;
    public List pages;
    public int index;
}
