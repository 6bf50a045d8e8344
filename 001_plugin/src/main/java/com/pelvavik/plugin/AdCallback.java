package com.pelvavik.plugin;

/**
 * Result of a load or a request. Loaders call onResult (or onComplete), requests onMessage or
 * onSuccess; implementers take one of them, and onResult and onMessage hand on to onSuccess.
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

    default void onComplete(Object result) {
        onResult(result);
    }
}
