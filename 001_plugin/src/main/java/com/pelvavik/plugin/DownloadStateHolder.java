package com.pelvavik.plugin;

import java.lang.ref.WeakReference;

// A view on the reward screen that follows the ad's app download, held weakly.
public class DownloadStateHolder {
    public WeakReference viewRef;
}
