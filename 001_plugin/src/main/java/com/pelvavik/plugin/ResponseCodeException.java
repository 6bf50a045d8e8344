/*
 * IOException whose message carries the HTTP response code and the current download offset.
 */
package com.pelvavik.plugin;

import java.io.IOException;

public class ResponseCodeException extends IOException {
    public ResponseCodeException(int responseCode, long offset) {
        super("Error,responseCode " + responseCode + ",currentOffset" + offset);
    }
}
