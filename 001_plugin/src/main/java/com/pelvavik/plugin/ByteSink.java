/*
 * Destination for bytes, written by offset and length, with flush and close.
 */
package com.pelvavik.plugin;

import java.io.IOException;

public interface ByteSink {
    void writeBytes(byte[] data, int offset, int length) throws IOException;

    void flush() throws IOException;

    void close();
}
