/*
 * Lists six kinds of ad event, from request counts through failures.
 */
package com.pelvavik.plugin;

public enum AdEventType2 {
    REQUEST_NUMBER,
    CLICK,
    SHOW,
    REWARD,
    REQUEST_INTERVAL,
    FAILED;

    private AdEventType2() {
    }
}
