package com.pelvavik.plugin;

// The base URL the domain switch starts from and reverts to, and the check a candidate must pass
// (a GET of candidate + CHECK_PATH answering CHECK_VALUE). Hidden; a setting may point them
// elsewhere.
public class DefaultBaseUrl {
    public static String BASE_URL = StringDecoder.decode("");
    public static String CHECK_PATH = StringDecoder.decode("");
    public static String CHECK_VALUE = StringDecoder.decode("");
    // The ADX init (placement caps) answer's config field
    public static String KEY_CONFIG = StringDecoder.decode("");
}
