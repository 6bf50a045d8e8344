package com.pelvavik.plugin;

/**
 * Keys of the GDT server-to-server bid request and response.
 */
public interface BidKeys {
    String KEY_PARAMS = "params";
    String KEY_PAYLOAD = "payload";
    String KEY_SLOTS = "slots";
    String KEY_POS_ID = "posId";
    String KEY_SESSION_ID = "sessionId";
    String KEY_FORMAT = "format";
    String KEY_BUYER_ID = "buyerId";
    String KEY_SDK_INFO = "sdkInfo";
    String KEY_APP_ID = "appId";
    String KEY_TOKEN = "token";
}
