package com.pelvavik.plugin;

// Where the domain switch asks for a candidate base URL: CONFIG_PATH at the default base URL (set
// with it at the start).
public class ApiUrls {
    public static final String CONFIG_PATH = "/config";
    public static String configUrl = "";
}
