package com.pelvavik.plugin;

/**
 * Result of a load or a request. Implementers name the success onSuccess, onResult or
 * onMessage; each of the other names hands on to onSuccess.
 */
public interface AdCallback {
    void onError(int code, String message);

    default void onSuccess(Object result) {
    }

    default void onResult(Object result) {
        onSuccess(result);
    }

    default void onMessage(String message) {
        onSuccess(message);
    }
}
