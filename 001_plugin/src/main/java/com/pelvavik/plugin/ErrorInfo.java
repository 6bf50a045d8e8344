/*
 * Value pair of an error code and its message, set once at construction.
 */
package com.pelvavik.plugin;

public class ErrorInfo {
    public int code;
    public String message;

    public ErrorInfo(int errorCode, String errorMessage) {
        this.code = errorCode;
        this.message = errorMessage;
    }
}
