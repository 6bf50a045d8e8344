package com.pelvavik.plugin;

// Where the domain switch asks for a candidate base URL. Hidden; a setting may point it elsewhere.
public class ApiUrls {
    public static String configUrl = StringDecoder.decode("");
}
