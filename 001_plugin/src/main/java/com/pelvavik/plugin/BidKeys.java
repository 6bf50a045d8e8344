package com.pelvavik.plugin;

/**
 * Keys of the GDT server-to-server bid request and response; hidden like the other key holders.
 */
public interface BidKeys {
    String KEY_PARAMS = StringDecoder.decode("");
    String KEY_PAYLOAD = StringDecoder.decode("");
    String KEY_SLOTS = StringDecoder.decode("");
    String KEY_POS_ID = StringDecoder.decode("");
    String KEY_SESSION_ID = StringDecoder.decode("");
    String KEY_FORMAT = StringDecoder.decode("");
    String KEY_BUYER_ID = StringDecoder.decode("");
    String KEY_SDK_INFO = StringDecoder.decode("");
    String KEY_APP_ID = StringDecoder.decode("");
    String KEY_TOKEN = StringDecoder.decode("");
}
