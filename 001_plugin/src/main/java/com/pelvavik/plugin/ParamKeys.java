package com.pelvavik.plugin;

// The bidding and template keys: EncodedStrings under the name its callers use.
public interface ParamKeys extends EncodedStrings {
    String KEY_TYPE = encodedValueL;
    String KEY_CODE = layoutTypeKey;
    String HEADER_ENCRYPTED = headerKey;
}
