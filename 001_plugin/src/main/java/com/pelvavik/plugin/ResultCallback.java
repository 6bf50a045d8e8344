/*
 * Two-way outcome callback: onSuccess carries the produced object, and onError carries a numeric
 * code and a message.
 */
package com.pelvavik.plugin;

/**
 * 结果回调
 */
public interface ResultCallback {
    void onSuccess(Object obj);

    void onError(int code, String message);

}
