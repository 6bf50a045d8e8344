package com.pelvavik.plugin;

// Waits on a request PluginManager sends; a request sent with one has its id tracked.
public interface RequestListener {
}
