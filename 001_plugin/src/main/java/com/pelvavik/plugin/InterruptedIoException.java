/*
 * An IOException with the fixed message Interrupted, offered as one shared preallocated instance.
 * Its printStackTrace throws IllegalAccessError with the message signal instead of printing.
 */
package com.pelvavik.plugin;

import java.io.IOException;

public class InterruptedIoException extends IOException {
    public static final InterruptedIoException PREALLOCATED = new InterruptedIoException();

    public InterruptedIoException() {
        super("Interrupted");
    }

    @Override
    public void printStackTrace() {
        throw new IllegalAccessError("signal");
    }
}
