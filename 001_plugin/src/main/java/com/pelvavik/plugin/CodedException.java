/*
 * A checked exception that carries a numeric code alongside its message.
 */
package com.pelvavik.plugin;

public class CodedException extends Exception {
    public CodedException(String msg, int code) {
        super(msg);
        this.code = code;
    }

    public int code;
}
