package com.pelvavik.plugin;

import java.io.IOException;

/**
 * An IOException carried out of a Callable that may not throw it.
 */
public class IOWrapperException extends RuntimeException {
    public IOWrapperException(IOException cause) {
        super(cause);
    }
}
