/*
 * IOException whose message puts the given resume error type after a fixed prefix.
 */
package com.pelvavik.plugin;

import java.io.IOException;

public class CauseIOException extends IOException {
    public CauseIOException(ResumeErrorType cause) {
        super("Error:cause-->" + cause);
    }
}
