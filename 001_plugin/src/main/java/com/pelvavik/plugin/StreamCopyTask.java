/*
 * CloseableCallable whose compute copies the input stream to the output stream in 8192-byte chunks
 * until end of stream. It adds each chunk's size to the HttpRequest's bytesWritten counter and
 * returns that request.
 */
package com.pelvavik.plugin;

import java.io.Closeable;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

public class StreamCopyTask extends CloseableCallable {

    public final InputStream input;
    public final OutputStream output;
    public final HttpRequest result;

    public StreamCopyTask(HttpRequest result, Closeable closeable, boolean isParent, InputStream input, OutputStream output) {
        super(closeable, isParent);
        this.result = result;
        this.input = input;
        this.output = output;
    }

    public HttpRequest compute() throws IOException {
        byte[] byteArr = new byte[8192];
        int readCount;
        while ((readCount = this.input.read(byteArr)) != -1) {
            this.output.write(byteArr, 0, readCount);
            // The counter accumulates, so a 20000-byte stream adds 8192, then 8192, then 3616.
            this.result.bytesWritten += readCount;
        }
        return this.result;
    }
}
