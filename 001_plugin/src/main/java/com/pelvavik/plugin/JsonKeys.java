package com.pelvavik.plugin;

// Keys of the waterfall items and the material fields (hidden strings).
public interface JsonKeys {
    String AD_TYPE = StringDecoder.decode("");
    String BID_MODE = StringDecoder.decode("");
    String CODE_ID = StringDecoder.decode("");
    String ECPM_CODES = StringDecoder.decode("");
    String EXTRA_ID = StringDecoder.decode("");
    String EXTRA_INFO = StringDecoder.decode("");
    String EXTRA_NAME = StringDecoder.decode("");
    String KEY_HEIGHT = StringDecoder.decode("");
    String KEY_ID = StringDecoder.decode("");
    String KEY_SUBTITLE = StringDecoder.decode("");
    String KEY_TITLE = StringDecoder.decode("");
    String KEY_URL = StringDecoder.decode("");
    String KEY_VALUE = StringDecoder.decode("");
    String KEY_WIDTH = StringDecoder.decode("");
    String LEVEL = StringDecoder.decode("");
    String NAME = StringDecoder.decode("");
    String POSITION_ID = StringDecoder.decode("");
    String PRICE = StringDecoder.decode("");
    String PRIORITY = StringDecoder.decode("");
    String RENDER_TYPE = StringDecoder.decode("");
    String SCENE_TYPE = StringDecoder.decode("");
    String STYLE = StringDecoder.decode("");
    String TAG_NAME = StringDecoder.decode("");
    String TEMPLATE_ID = StringDecoder.decode("");
    String WEIGHT = StringDecoder.decode("");
}
