/*
 * An IOException subtype that takes only a message and passes it to IOException.
 */
package com.pelvavik.plugin;

import java.io.IOException;

public class PluginIoException extends IOException {
    public PluginIoException(String msg) {
        super(msg);
    }
}
