package com.pelvavik.plugin;

// The base URL the domain switch starts from and reverts to (the stored base URL the start reads,
// see SdkInitializer), and the check a candidate must pass (a GET of candidate + CHECK_PATH
// answering CHECK_VALUE).
public class DefaultBaseUrl {
    public static String BASE_URL = "";
    public static String CHECK_PATH = "/check";
    public static String CHECK_VALUE = "checkValue";
    // The ADX init (placement caps) answer's config field
    public static String KEY_CONFIG = "config";
}
