/*
 * Reports the end of an initialization: success with no data, or fail with a code and a message.
 */
package com.pelvavik.plugin;

public interface InitCallback {
    void success();

    void fail(int code, String message);
}
