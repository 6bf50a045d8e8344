package com.pelvavik.plugin;

// The base URL the domain switch starts from and reverts to (the stored base URL the start reads,
// see SdkInitializer), and the check a candidate must pass (a GET of candidate + CHECK_PATH
// answering CHECK_VALUE).
public class DefaultBaseUrl {
    public static String BASE_URL = "";
    public static String CHECK_PATH = "/check";
    public static String CHECK_VALUE = "checkValue";
    // The ADX init (placement caps) address and the answer's config field
    public static String ADX_INIT_URL = StringDecoder.decode("");
    public static String KEY_CONFIG = "config";
    // Where AdRequestTask asks for self-served ads
    public static String ADX_AD_URL = StringDecoder.decode("");
}
